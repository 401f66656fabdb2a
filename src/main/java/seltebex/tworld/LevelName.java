package seltebex.tworld;

/**
 * 数値を持ったラベル。
 *
 */
public interface LevelName extends UnitName {
}
