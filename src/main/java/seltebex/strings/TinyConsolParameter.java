/*
 * Looks up command-line options by exact string match: an option is present when any argument
 * equals it, and its value is the argument right after its first occurrence.
 */
package seltebex.strings;

/**
 * コマンドラインの引数です。
 * "-load file -save out.txt" のように、オプションの値はその次の引数です。
 */
public class TinyConsolParameter {

    private final String[] _args;

    public TinyConsolParameter(String[] args) {
        _args = args;
    }

    /**
     * option が引数にあるとき true を返します。
     */
    public boolean hasOption(String option) {
        return indexOf(option) != -1;
    }

    /**
     * option の次の引数を返します。option が無いか、最後の引数のときは null です。
     */
    public String getOptionValue(String option) {
        int index = indexOf(option);
        // Absent option or option in last place gives null; e.g. args {"-save"}: index 0, 0 + 1 >=
        // 1, so null.
        if (index == -1 || index + 1 >= _args.length) {
            return null;
        }
        return _args[index + 1];
    }

    private int indexOf(String option) {
        // Returns the first match, so a repeated option yields the value after its first
        // occurrence.
        for (int i = 0; i < _args.length; i++) {
            if (_args[i].equals(option)) {
                return i;
            }
        }
        return -1;
    }
}
