/*
 * A single action, run through execute with no arguments or result.
 */
package seltebex;

/**
 * メニューなどから実行されるコマンドです。
 */
public interface TinyCommand {

    public void execute();
}
