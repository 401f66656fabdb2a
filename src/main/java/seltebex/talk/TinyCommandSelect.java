package seltebex.talk;

import java.util.regex.PatternSyntaxException;

import seltebex.Strings;
import seltebex.strings.TinyStringChecker;
import seltebex.strings.TinyStringCheckerFactory;
import seltebex.strings.TinyStringsDivide;

class TinyCommandSelect extends TinyAbstractCommand{

	private static final String FROM = "from";

	TinyCommandSelect(TinyTalk tt){
		super(tt);
	}

	void go(Strings strings){
		//--SELECT句を切り取り
		if(!getLower(strings, 0).equals("select")){
			errMsg();
			return;
		}

		if( 2 <= strings.size()){
			// "select help" has only two tokens, so it is handled before the minimum-length check.
			if(getLower(strings, 1).equals("help")){
				help();
				return;
			}
		}

		// Six tokens is the floor for select, one target pair, from, a source and where.
		if(strings.size() < 6){
			errMsg();
			return;
		}

		//--FROM句を切り取り
		final int fromIndex = lowerIndexOf(strings, FROM);
		if(fromIndex == -1){
			tt.sayAssart("from句が無いです。");
			return;
		}

		// At least a keyword and a variable name must sit between select and from, so from cannot
		// come before index 3.
		if(fromIndex < 3){
			tt.sayAssart("from句が前にありすぎます。");
			return;
		}

		// Only the select-clause tokens are handed over. converSelect removes tokens from that
		// copy, not from the full line.
		if(converSelect(strings.copy(1, fromIndex)) == false){
			return;
		}

		//--FROM列を取得
		if(strings.size() -1 < fromIndex + 1){
			tt.sayAssart("FROM句の後に対象がありません");
			return;
		}
		final String fromFileKeyword = strings.getString(fromIndex + 1);
		final Strings fromList = getList(fromFileKeyword);
		if(fromList == null){
			return;
		}

		//--WHERE句を切り取り
		final int whereIndex = lowerIndexOf(strings, "where");
		// If no "where" is present, whereIndex is -1 and the next token read is index 0, "select".
		// That token is not "grep", so the query ends with the cannot-read-WHERE message naming
		// "select".
		if(strings.size() -1 < whereIndex+1){
			tt.sayAssart("WHERE句の後に条件がありません");
			return;
		}else{
			if(getLower(strings, whereIndex + 1).equals("grep")){
				if(strings.size() -1 < whereIndex +2){
					tt.sayAssart("grep条件が指定されていません");
					return;
				}
				final TinyStringChecker checker;
				try{
					checker = TinyStringCheckerFactory.createGrep(strings.getString(whereIndex + 2));
				}catch(PatternSyntaxException e){
					tt.sayAssart("grep条件が正規表現として読めません.." + strings.getString(whereIndex + 2));
					return;
				}
				final TinyStringsDivide stringDivide = new TinyStringsDivide(fromList);

				stringDivide.divide(checker);

				// Only the targets named in the select clause are stored, so one query can fill
				// one or both lists.
				if(_match != null){
					tt.putParam(_match, stringDivide.getMatchList());
					tt.say("matchを" + _match + "に記憶");
				}
				if(_unmatch != null){
					tt.putParam(_unmatch, stringDivide.getUnmatchList());
					tt.say("unmatchを" + _unmatch + "に記憶");
				}
				return;
			}else{
				tt.sayAssart("WHERE句の解読ができません.." + strings.getString(whereIndex + 1) +"..?");
				return;
			}
		}
	}

	/**
	 * Null means the target was not requested. converSelect sets these, and the grep step reads
	 * them.
	 */
	private String _match;
	private String _unmatch;
	/**
	 * Each pass reads one "keyword name" pair and then removes that pair and its comma. For "match
	 * l:a , unmatch l:b", the first pass finds the comma at 2, sets _match and drops three tokens.
	 * The second pass finds no comma, sets _unmatch and returns true.
	 */
	private boolean converSelect(Strings strings){
		try{
			while(true){
				final int end = strings.indexOf(",");
				// A comma at index 0 means the clause starts with, or repeats, a comma with no
				// pair before it.
				if (end == 0) {
					tt.sayAssart("SELECT句の解読ができません..112");
					return false;
				}

				String keyword = strings.getString(0).toLowerCase();

				if (isSelectKeyword2Sentence(keyword) == false) {
					tt.sayAssart("SELECT句の解読ができません.. " + strings.getString(0)+ "?145");
					return false;
				}

				// With no comma, only the first two tokens are read, so "match l:a l:b" stores
				// l:a.
				if(end == -1 || end == 2){ //カンマ無し、または2語の後にカンマ

				}else{
					tt.sayAssart("SELECT句の解読ができません..127");
					return false;
				}

				//出力テキストの指定
				String keyword2 = strings.getString(1);

				if(SELECT_KEYWORD_2_SENTENCE[0].equals(keyword)){
					if(tt.isStringsParamName(keyword2) == false){
						tt.sayAssart("SELECT句match"  + "の次には、文字リスト用の変数名(l:開始)を指定してください..");
						return false;
					}
					_match = strings.getString(1);
				}else
				if(SELECT_KEYWORD_2_SENTENCE[1].equals(keyword)){
					if(tt.isStringsParamName(keyword2) == false){
						tt.sayAssart("SELECT句unmatch"  + "の次には、文字リスト用の変数名(l:開始)を指定してください..");
						return false;
					}
					_unmatch = strings.getString(1);
				}else{
					tt.sayAssart("SELECT句の解読ができません.. " + strings.getString(0)+ "?139");
					return false;
				}
				if(end == -1){ //最後だったら
					return true;
				}
				for(int i = 0; i <= end; i++){
					strings.remove(0);
				}

			}
		}catch(RuntimeException e){
			tt.sayAssart("SELECT句の解読ができません..159");
			return false;
		}
	}



	/**
	 * The order matters: converSelect treats index 0 as the match target and index 1 as the
	 * unmatch target.
	 */
	private static final String[] SELECT_KEYWORD_2_SENTENCE = {"match","unmatch"};

	private boolean isSelectKeyword2Sentence( String keyword2){
		for(int i=0; i<SELECT_KEYWORD_2_SENTENCE.length; i++){
			if(SELECT_KEYWORD_2_SENTENCE[i].equals(keyword2)){
				return true;
			}
		}
		return false;
	}

	private void help(){
		tt.say("SELECT * FROM <[filename] WHERE []");
	}

	private void errMsg(){
		tt.say("koubun ga huseidesu。");
		tt.sayAssart("ヘルプは、select help");
	}

	/**
	 * Case-insensitive search that returns the first matching position, or -1 if none.
	 */
	private int lowerIndexOf(Strings strings, String word){
		for(int i=0; i< strings.size(); i++){
			final String str = strings.getString(i).toLowerCase();
			if(word.equals(str)){
				return i;
			}
		}
		return -1;
	}

}
