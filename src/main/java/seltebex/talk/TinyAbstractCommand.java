/*
 * Base for the talk commands: it keeps the TinyTalk session and turns a list operand into a
 * Strings list. getList takes three forms. A "<name" operand loads that file directly, an "f:" key
 * loads the file name stored under it, and an "l:" key returns the list stored under it. Each
 * failure is reported through the session's say and yields null, so callers must stop on null.
 */
package seltebex.talk;

import java.io.IOException;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.TinyToolKit;

public class TinyAbstractCommand {

	TinyTalk tt;
	TinyAbstractCommand(TinyTalk tt){
		this.tt = tt;
	}

	String getLower(Strings stirngs, int index){
		return stirngs.getString(index).toLowerCase();
	}

	Strings getList(String fileKeyword){
		if(TinyToolKit.emptyValue(fileKeyword)){
			// An empty keyword is a caller error and throws instead of returning null.
			throw new IllegalArgumentException(fileKeyword);
		}
		if("<".equals(fileKeyword.substring(0, 1))){
			try {
				return TinyStrings.loadFile(fileKeyword.substring(1));
			} catch (IOException e) {
				tt.say("open file err." + fileKeyword + " can't open..");
				return null;
			}
		}else if(1 < fileKeyword.length() && TinyTalk.FP_HEAD.equals(fileKeyword.substring(0, 2))){
			final String fileName = tt.getParam(fileKeyword);
			if(fileName == null){
				tt.say(fileKeyword + " is unknown.. may be..");
				return null;
			}
			try {
				return TinyStrings.loadFile(fileName);
			} catch (IOException e) {
				tt.say("open file err." + fileKeyword + " can't open..");
				return null;
			}

		}else if(1 < fileKeyword.length() && TinyTalk.STRINGS_HEAD.equals(fileKeyword.substring(0, 2))){
			final Strings strings = tt.getParamStrings(fileKeyword);
			if(strings == null){
				tt.say(fileKeyword + " is unknown.. may be..");
				return null;
			}
			return strings;
		}else{
			tt.say("open file err. \"" + fileKeyword + "\" is  bad param ..");
			return null;
		}
	}


}
