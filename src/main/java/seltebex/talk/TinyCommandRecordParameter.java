/*
 * Stores a variable from a three-token line of name, operator and value. "$" names take "=" and a
 * string, "f:" names take "<" and a file name, and "l:" names take "=" and become a list. Any
 * other shape prints the usage lines.
 */
package seltebex.talk;

import seltebex.Strings;
import seltebex.TinyStrings;

/**
 * 変数への記憶を行う。
 */

class TinyCommandRecordParameter extends TinyAbstractCommand{

	TinyCommandRecordParameter(TinyTalk tt){
		super(tt);
	}

	//どの記憶命令を担当しているのかを判別する

	void go(Strings strings){
		// Every form is exactly three space-separated tokens, e.g. "$a = hello" or "f:src <
		// data.txt".
		if(strings.size() != 3){
			help();
			return;
		}else{
			final String key = strings.getString(0);
			if(key.substring(0,1).equals(TinyTalk.PARA_HEAD)){
				if(!"=".equals(strings.getString(1))){
					help();
					return;
				}
				tt.putParam(key, strings.getString(2));
			}else if(key.startsWith(TinyTalk.FP_HEAD)){
				if(!"<".equals(strings.getString(1))){
					help();
					return;
				}
				// The file name is kept as plain text, and getList later reads it back through
				// getParam.
				tt.putParam(strings.getString(0), strings.getString(2));
			}else if(tt.isStringsParamName(key)){
				if(!"=".equals(strings.getString(1))){
					help();
					return;
				}
				// The single value token is wrapped in a TinyStrings, because the Strings overload
				// of putParam accepts only "l:" keys.
				tt.putParam(strings.getString(0), new TinyStrings(strings.getString(2)));
			}else{
				help();
			}
		}
	}

	private void help(){
		tt.output("$[paramName] = 文字列");
		tt.output("l:[stringsName] = 文字リスト");
		tt.output("f:[fileName] < ファイル名");
	}

}
