package seltebex.tworld;

/**
 * 特に主張のないラベル。
 * フィールドが存在しているかいないかの際に使います。
 *
 */
public interface LabelName extends UnitName {
}
