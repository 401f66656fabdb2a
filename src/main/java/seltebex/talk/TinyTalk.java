/*
 * Console interpreter that reads lines from standard input and answers each one. listen decides
 * what a line does from its first word and queues replies in _buffer. startTalk prints the queued
 * replies after each line, adding the say prompt to SAY entries. Variables live in one map keyed
 * by name; each value is a String for "$" and "f:" names or a Strings list for "l:" names. Command
 * objects are given this session to read and write that map and to queue replies.
 */
package seltebex.talk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import seltebex.Strings;
import seltebex.TinyStrings;

public class TinyTalk {

	static final String PARA_HEAD = "$";
	static final String STRINGS_HEAD = "l:";
	static final String FP_HEAD = "f:";

	/**
	 * The flag stored with each reply; startTalk compares it with equals to choose whether to
	 * print the prompt.
	 */
	static final Boolean OUT_PUT = false;
	static final Boolean SAY = true;

	/**
	 * FIFO of Object[]{flag, text} pairs, filled by output and say and drained by startTalk or
	 * next.
	 */
	private List _buffer = new ArrayList();

	/**
	 * The prompt texts, switched between the two sets by the "change" command.
	 */
	String tinyListen;
	String tinySay;
	String tinyPerplexed;

	public static void main(String[] args){

		try {
			TinyTalk.see().startTalk();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	public static TinyTalk see(){
		return new TinyTalk();
	}

	/**
	 * A sorted map, so "?params" lists variables in key order; the value's type decides which
	 * getter returns it.
	 */
	private Map _param = new TreeMap();

	private TinyTalk() {
		changeDelfaultPrompt();
	}

	private void changeDelfaultPrompt(){
		tinyListen = "tt?>";
		tinySay = "ttsay>";
		tinyPerplexed ="ttsay>Mmm.";
	}

	private void changeFacePrompt(){
		tinyListen = "-`)?";
		tinySay = "o`)<";
		tinyPerplexed ="-`;?";
	}

	public void startTalk() throws IOException{
		final BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		while(true){
			System.out.print(tinyListen);
			final String line = br.readLine();
			if(line == null){ // end of input
				break;
			}
			// The buffer is flushed before the exit check, so "end." or "bye." still prints on the
			// last line.
			boolean tobeContinued = listen(line);
			while(_buffer.isEmpty() == false){
				final Object[] reply = (Object[]) _buffer.get(0);
				if(reply[0].equals(OUT_PUT)){
					System.out.println(reply[1]);
				}else{
					System.out.println(tinySay + reply[1]);
				}
				_buffer.remove(0);
			}
			if(tobeContinued == false){
				break;
			}
		}
	}

	public boolean listen(String say){
		// A null first word means a blank line, which is ignored while the loop goes on.
		String first = firstElement(say);
		if(first == null){
			return true;
		}
		first = first.toLowerCase();
		if("exit".equals(first)){
			say("end.");
			return false;
		}
		if("bye".equals(first)){
			say("bye.");
			return false;
		}

		if("help".equals(first)){
			help();
			return true;
		}

		final Strings sayList = decord(say);

		if("change".equals(first)){
			if(2 <= sayList.size()){
				String second =  sayList.getString(1).toLowerCase();
				if("normal".equals(second)){
					changeDelfaultPrompt();
					return true;
				}else if("face".equals(second)){
					changeFacePrompt();
					return true;
				}else{
					perplexed();
					return true;
				}
			}else{
				perplexed();
				return true;
			}
		}



		if("?params".equals(first)){
			commandParamsOut();
			return true;
		}

		// first is never empty here, so substring(0, 1) cannot throw; "?name" prints one variable.
		if("?".equals(first.substring(0,1))){
			commandParamOut(first.substring(1));
			return true;
		}

		// Checked before isParamSetter, which also accepts "l:". This makes "l:x > file" save the
		// list instead of going to assignment; "l:x = ..." goes on to assignment.
		if(isStringsParamName(first) && sayList.indexOf("=") != 1){
			// Save form, e.g. "l:x > out.txt" writes the stored list to that file.
			if(sayList.size() != 3){ //３条件以外はおかしい
				sayAssart("[文字リスト名] > [ファイル名]");
				return true;
			}

			final String second = sayList.getString(1); //「>」が来るはず。
			if(! ">".equals(second)){
				sayAssart("[文字リスト名] > [ファイル名]");
				return true;
			}

			final String third  = sayList.getString(2); //ファイル名
			final Strings  s = getParamStrings(first);//保存する文字リスト
			if(s == null){
				sayAssart(first + " is unknown.. may be..");
				return true;
			}
			try {
				s.saveFile(third);
				say(first + "を" + third + "に保存。");
				return true;
			} catch (IOException e) {
				sayAssart(first + "を" + third + "に保存できませんでした...");
				return true;
			}
		}

		if(isParamSetter(first)){
			new TinyCommandRecordParameter(this).go(sayList);
			return true;
		}

		// Select
		if("select".equals(first)){
			 new TinyCommandSelect(this).go(sayList);
			 return true;
		}

		perplexed();
		return true;
	}

	private void perplexed(){
		output(tinyPerplexed);
	}


	/**
	 * "$" alone counts as a setter, while "l:" and "f:" need two characters. The setter command
	 * itself then checks the full shape.
	 */
	private boolean isParamSetter(String first){
		if(PARA_HEAD.equals(first.substring(0,1))){
			return true;
		}else if(2 <= first.length() && STRINGS_HEAD.equals(first.substring(0,2))){
			return true;
		}else if(2 <= first.length() && FP_HEAD.equals(first.substring(0,2))){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Splits only on a space character, so a tab does not separate the first word.
	 */
	private String firstElement(String s){
		s = s.trim();
		if(s.equals("")){
			return null;
		}

		final int end = s.indexOf(" ");
		if(end == -1){
			return s;
		}else{
			return s.substring(0, end);
		}
	}

	void output(String s){
		_buffer.add(new Object[]{ OUT_PUT, s});
	}

	void say(String s){
		_buffer.add(new Object[]{ SAY, s});
	}

	void sayAssart(String s){
		say(s);
	}

	void putParam(String key, String value){
		_param.put(key, value);
	}

	/**
	 * Lists may be stored only under "l:" names; the String overload has no such check.
	 */
	void putParam(String key, Strings value){
		if(!isStringsParamName(key)){
			throw new IllegalArgumentException(key);
		}
		_param.put(key, value);
	}

	/**
	 * Returns null both for a missing key and for a key that holds a list.
	 */
	String getParam(String key){
		final Object o  = _param.get(key);
		if( (o instanceof String) == false){
			return null;
		}else{
			return (String)_param.get(key);
		}
	}

	Strings getParamStrings(String key){
		final Object o  = _param.get(key);
		if( (o instanceof Strings) == false){
			return null;
		}else{
			return (Strings)_param.get(key);
		}
	}

	/**
	 * Pops the oldest reply's text and drops its flag; returns null when nothing is queued.
	 */
	String next(){
		if(_buffer.isEmpty()){
			return null;
		}else{
			final String str = (String)(((Object[]) _buffer.get(0))[1]);
			_buffer.remove(0);
			return str;
		}
	}

	/**
	 * Requires "l:" plus at least one character: "l:a" is true and "l:" is false.
	 */
	boolean isStringsParamName(String s){
		if(s == null){
			return false;
		}
		if(s.length()<3){
			return false;
		}

		return STRINGS_HEAD.equals(s.substring(0, 2));
	}

	private Strings decord( String s){
		// Runs of spaces make no empty tokens, so "$a  =  b" still gives three tokens.
		final StringTokenizer st = new StringTokenizer(s, " ");
		final Strings strings = new TinyStrings();
		while(st.hasMoreElements()){
			strings.add(st.nextToken());
		}
		return strings;
	}

	private void help(){
		say("変数名は、$で開始される2文字以上の文字列。");
		say("文字リストは、l:で開始される3文字以上の文字列。");
		say("物理ファイルは、f:で開始される3文字以上の文字列。");
	}

	private void commandParamsOut(){
		Iterator itr = _param.keySet().iterator();
		while(itr.hasNext()){
			Object key = itr.next();
			output(key + " => " + _param.get(key));
		}
	}

	private void commandParamOut(String key){
		// A string value is wrapped as a list so both kinds print through the same loop, one entry
		// per line.
		Strings list = _param.get(key) instanceof String ? new TinyStrings(getParam(key)) : getParamStrings(key);
		if(list == null){
			sayAssart("Unknown parameter " + key + "..");
			return;
		}
		for(int i=0; i< list.size(); i++){
			output(list.getString(i));
		}
	}
}
