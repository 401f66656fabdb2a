/*
 * Anything comparable that can hand back a TinyDate through getDate.
 */
package seltebex.date;

/**
 * 日付を持つもの。TinyDate自身、年表の項目、期間。
 */
public interface TinyDateContainer extends Comparable {
    TinyDate getDate();
}
