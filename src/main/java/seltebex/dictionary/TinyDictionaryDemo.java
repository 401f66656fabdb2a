/*
 * Builds a sample dictionary in memory and prints its saved form to standard output. getDemo
 * creates a new TinyDictionary and fills it through its public calls: notes, dated entries and
 * their metadata, chronological tables of dates and periods, tree placements, relations and named
 * fields. main then sorts that instance, hands it to a TinyDictionaryIO and prints the flattened
 * result. Later calls refer to entries by the same key strings used in earlier ones, so renaming a
 * key means changing every call that names it.
 */
package seltebex.dictionary;

import seltebex.date.TinyDate;

/**
 * DEMO
 *
 */
public class TinyDictionaryDemo
{

	/**
	 * sort runs before saveData, so whatever order sort imposes is already in place when the
	 * dictionary is written; what is printed is the string returned by flat on the saved data.
	 */
	public static void main(String[] args)
	{
		TinyDictionary dictionary = getDemo();
		TinyDictionaryIO io = new TinyDictionaryIO();
		dictionary.sort();
		System.out.println(io.saveData(dictionary).flat());
	}

	/**
	 * Each call starts from a new instance and caches nothing, so a caller can change the result
	 * without affecting what later calls return.
	 */
	public static TinyDictionary getDemo()
	{
		TinyDictionary d = new TinyDictionary();
		
		// notes
		{
			String s = "コンピュータにおける史上最初の高水準記述言語";
			// The note key FORTRAN is the same string later used in date metadata and placed in
			// the tree, so one key appears across several kinds of data.
			d.setNote("FORTRAN", s);
			// The note spans two lines, each ending in a newline, so a note may hold multi-line
			// text with a trailing line break.
			s = "ソフトウェア開発におけるデザインパターン(または設計パターン)とは、過去のソフトウェア設計者が発見し編み出した設計ノウハウを蓄積し、名前をつけ、再利用しやすいように特定の規約に従ってカタログ化したものである。\n"
					+ "デザインパターンの古典的な例としては、Smalltalkシステムで導入されたMVC（モデル・ビュー・コントローラ）が挙げられる。\n";
			d.setNote("デザインパターン", s);
		}
		
		{
			// Years go to TinyDate.load as text with a year suffix; the Linux and Java keys both
			// get 1991, so distinct keys may carry equal dates.
			d.setDate("Linuxの開発日", TinyDate.load("1991年"));
			d.setDate("FORTRANの開発日", TinyDate.load("1954年"));
			d.setDate("C言語の開発日", TinyDate.load("1973年"));
			d.setDate("Java言語の開発日", TinyDate.load("1991年"));
			d.setDate("COBOLの開発日", TinyDate.load("1959年"));

			// Each call pairs a date key from above with a short subject name and a label; for
			// example, the key dated 1954 is paired with FORTRAN, the same string used for its
			// note and tree entry.
			d.addDateMetaData("Linuxの開発日", "Linux", "開発日");
			d.addDateMetaData("FORTRANの開発日", "FORTRAN", "開発日");
			d.addDateMetaData("C言語の開発日", "C言語", "開発日");
			d.addDateMetaData("Java言語の開発日", "Java言語", "開発日");
			d.addDateMetaData("COBOLの開発日", "COBOL", "開発日");
		}
		
		{
			d.addChronologicalTable("コンピュータ言語の開発小史");
			// Date keys are inserted in ascending year order: 1954, 1959, 1973, then 1991.
			d.insertDateToTable("コンピュータ言語の開発小史", "FORTRANの開発日");
			d.insertDateToTable("コンピュータ言語の開発小史", "COBOLの開発日");
			d.insertDateToTable("コンピュータ言語の開発小史", "C言語の開発日");
			d.insertDateToTable("コンピュータ言語の開発小史", "Java言語の開発日");
		}
		
		{
			// The earliest period uses negative years with a leading minus; the later three chain
			// so that each end year is the next start year, 1912 and then 1926.
			d.addPeriod("ビッグバン", TinyDate.load("-20000000000年"), TinyDate.load("-10000000000年"));
			d.addPeriod("明治", TinyDate.load("1868年"), TinyDate.load("1912年"));
			d.addPeriod("大正", TinyDate.load("1912年"), TinyDate.load("1926年"));
			d.addPeriod("昭和", TinyDate.load("1926年"), TinyDate.load("1989年"));
			
			// Every period except the earliest gets two calls with the same first two arguments
			// and a different third, one for each of two labels.
			d.addPeriodMetaData("明治", "明治", "始め");
			d.addPeriodMetaData("明治", "明治", "終わり");
			d.addPeriodMetaData("大正", "大正", "始め");
			d.addPeriodMetaData("大正", "大正", "終わり");
			d.addPeriodMetaData("昭和", "昭和", "始め");
			d.addPeriodMetaData("昭和", "昭和", "終わり");
		}
		
		{
			// 宇宙史
			d.addChronologicalTable("宇宙史");
			// This table holds the one period that received no metadata above.
			d.insertPeriodToTable("宇宙史", "ビッグバン");
		}
		{
			// 日本近代史
			d.addChronologicalTable("日本近代史");
			d.insertPeriodToTable("日本近代史", "明治");
			d.insertPeriodToTable("日本近代史", "大正");
			d.insertPeriodToTable("日本近代史", "昭和");
		}
		
		// tree - folder
		{
			// The child of one call becomes the parent of the next, so C言語 and Java言語 end up three
			// levels below 言語.
			d.addTree("言語", "自然言語");
			d.addTree("言語", "人口言語");
			d.addTree("人口言語", "コンピュータ言語");
			d.addTree("コンピュータ言語", "C言語");
			d.addTree("コンピュータ言語", "Java言語");
			
			d.addTree("人物のグループ名", "Gang of Four");
			d.addTree("人物", "Erich Gamma");
			d.addTree("人物", "Richard Helm");
			d.addTree("人物", "Ralph Johnson");
			d.addTree("人物", "John Vlissides");
			// The same entry and field name are set four times with different values; which values
			// remain depends on how setField treats a repeated field name.
			d.setField("Gang of Four", "構成員", "Erich Gamma");
			d.setField("Gang of Four", "構成員", "Richard Helm");
			d.setField("Gang of Four", "構成員", "Ralph Johnson");
			d.setField("Gang of Four", "構成員", "John Vlissides");
			
			d.setField("本", "一部", "文");
			d.setField("記事", "一部", "文");
			
			d.addTree("本", "オブジェクト指向における再利用のためのデザインパターン");
			// Every relation label in this demo is two terms joined by '..', with entries passed
			// as the first and third arguments.
			d.addRelation("Gang of Four", "著者..著作", "オブジェクト指向における再利用のためのデザインパターン");
			
			d.addTree("人物", "Kent Beck");
			// This relation names JUnit before JUnit is placed in the tree, and JUnit then gets
			// two parents; relations here do not depend on the order of tree calls.
			d.addRelation("Kent Beck", "開発者..開発物", "JUnit");
			d.addTree("Testing Framework", "JUnit");
			d.addTree("コンピュータプログラム", "JUnit");
			d.addRelation("Kent Beck", "著者..著作", "JUnit: A Cook's Tour");
			d.addRelation("Erich Gamma", "著者..著作", "JUnit: A Cook's Tour");
			
			d.addRelation("オブジェクト指向における再利用のためのデザインパターン", "記述物..記述内容", "デザインパターン");
			
			d.addTree("人物", "Richard Matthew Stallman");
			d.addTree("人物", "John McCarthy");
			d.addTree("人物", "まつもとゆきひろ");
		}
		// tree - programming-languages
		{
			d.setField("GNU/Linux", "一部", "Linux");
			d.addTree("GNUシステム", "GNU/Linux");
			
			// Java言語 already sits under コンピュータ言語, and several other names here are also placed
			// there below, so one child can have more than one parent.
			d.addTree("オブジェクト指向言語", "Java言語");
			d.addTree("オブジェクト指向言語", "C++");
			d.addTree("オブジェクト指向言語", "Ada");
			d.addTree("オブジェクト指向言語", "Smalltalk");
			d.addTree("オブジェクト指向言語", "Python");
			d.addTree("オブジェクト指向言語", "Ruby");
			d.addTree("オブジェクト指向言語", "Simula");
			
			d.addTree("カーネル", "Linux");
			
			d.addTree("コンピュータ言語", "Pascal言語");
			
			d.addTree("コンピュータ言語", "BCPL");
			d.addTree("コンピュータ言語", "Mesa");
			d.addTree("コンピュータ言語", "ABC");
			d.addTree("コンピュータ言語", "Simula");
			d.addTree("コンピュータ言語", "Modula-2");
			d.addTree("コンピュータ言語", "C++");
			d.addTree("コンピュータ言語", "Perl");
			d.addTree("コンピュータ言語", "Icon言語");
			d.addTree("コンピュータ言語", "B言語");
			d.addTree("コンピュータ言語", "Smalltalk");
			d.addTree("コンピュータ言語", "COBOL");
			d.addTree("コンピュータ言語", "LISP");
			d.addTree("コンピュータ言語", "Ruby");
			d.addTree("コンピュータ言語", "Ada");
			d.addTree("コンピュータ言語", "FORTRAN");
			d.addTree("コンピュータ言語", "Common Lisp");
			d.addTree("コンピュータ言語", "Scheme");
			d.addTree("コンピュータ言語", "Python");
			d.addTree("コンピュータ言語", "ALGOL");
			
			d.addTree("スクリプト言語", "Perl");
			d.addTree("スクリプト言語", "Python");
			d.addTree("スクリプト言語", "Ruby");

			d.addTree("ソフトウェアライセンス", "GPL");
		}
		
		// tree - memoir
		{
			d.addTree("記事", "JUnit: A Cook's Tour");
			d.addTree("記事", "伽藍とバザール");
		}
		
		// tree - human
		{
			d.addTree("人物", "Ole-Johan Dahl");
			d.addTree("人物", "Dennis M. Ritchie");
			d.addTree("人物", "John Backus");
			d.addTree("人物", "Larry Wall");
			d.addTree("人物", "Kristen Nygaard");
			d.addTree("人物", "Linus Benedict Torvalds");
			d.addTree("人物", "Martin Richards");
			d.addTree("人物", "Brian W. Kernighan");
			d.addTree("人物", "Guido van Rossum");
			d.addTree("人物", "Alan Kay");
			d.addTree("人物", "Eric Steven Raymond");
			d.addTree("人物", "Griswold");
			d.addTree("人物", "Niklaus Wirth");
		}
		
		// relation
		{
			d.addTree("本", "プログラミング言語C");
			d.addRelation("Free Software Foundation", "スポンサー..プロジェクト", "GNUプロジェクト");
			d.addRelation("C言語", "コンピュータ言語..コンパイラ", "GCC");
			d.addRelation("Linux", "コンピュータプログラム..ライセンス", "GPL");
			// Python is the first argument of six relations with this same label, so one entry may
			// take part in many relations of one kind.
			d.addRelation("Python", "影響先..影響元", "ABC");
			d.addRelation("B言語", "影響先..影響元", "BCPL");
			d.addRelation("C言語", "影響先..影響元", "B言語");
			d.addRelation("Python", "影響先..影響元", "C++");
			d.addRelation("C++", "影響先..影響元", "C言語");
			d.addRelation("Java言語", "影響先..影響元", "C言語");
			d.addRelation("Python", "影響先..影響元", "Icon言語");
			d.addRelation("Scheme", "影響先..影響元", "LISP");
			d.addRelation("Common Lisp", "影響先..影響元", "LISP");
			d.addRelation("Modula-2", "影響先..影響元", "Mesa");
			d.addRelation("Python", "影響先..影響元", "Modula-2");
			d.addRelation("Modula-2", "影響先..影響元", "Pascal言語");
			d.addRelation("Ruby", "影響先..影響元", "Perl");
			d.addRelation("Python", "影響先..影響元", "Scheme");
			d.addRelation("Modula-2", "影響先..影響元", "Simula");
			d.addRelation("Smalltalk", "影響先..影響元", "Simula");
			d.addRelation("Python", "影響先..影響元", "Smalltalk");
			d.addRelation("オープンソース", "影響先..影響元", "フリーソフトウェア");
		}
		
		// relation
		{
			d.addRelation("Martin Richards", "開発者..開発物", "BCPL");
			d.addRelation("Kenneth Thompson", "開発者..開発物", "B言語");
			d.addRelation("Brian W. Kernighan", "開発者..開発物", "C言語");
			d.addRelation("Dennis M. Ritchie", "開発者..開発物", "C言語");
			d.addRelation("John Backus", "開発者..開発物", "FORTRAN");
			d.addRelation("GNUプロジェクト", "開発者..開発物", "GNUシステム");
			d.addRelation("Griswold", "開発者..開発物", "Icon言語");
			d.addRelation("Linus Benedict Torvalds", "開発者..開発物", "Linux");
			d.addRelation("John McCarthy", "開発者..開発物", "LISP");
			d.addRelation("Niklaus Wirth", "開発者..開発物", "Modula-2");
			d.addRelation("Niklaus Wirth", "開発者..開発物", "Pascal言語");
			d.addRelation("Larry Wall", "開発者..開発物", "Perl");
			d.addRelation("Guido van Rossum", "開発者..開発物", "Python");
			d.addRelation("まつもとゆきひろ", "開発者..開発物", "Ruby");
			d.addRelation("Kristen Nygaard", "開発者..開発物", "Simula");
			d.addRelation("Ole-Johan Dahl", "開発者..開発物", "Simula");
			d.addRelation("Alan Kay", "開発者..開発物", "Smalltalk");
			
			d.addRelation("JUnit: A Cook's Tour", "記述物..記述内容", "JUnit");
			d.addRelation("伽藍とバザール", "記述物..記述内容", "Linux");
			d.addRelation("Why Pascal is Not My Favorite Programming Language", "記述物..記述内容", "Pascal言語");
			d.addRelation("伽藍とバザール", "記述物..記述内容", "バザール方式");
		
			d.addRelation("Richard Matthew Stallman", "言及元..言及先", "Eric Steven Raymond");
			d.addRelation("Richard Matthew Stallman", "言及元..言及先", "Linus Benedict Torvalds");
			
			d.addRelation("Richard Matthew Stallman", "設立者..設立物", "Free Software Foundation");
			
			d.addRelation("Brian W. Kernighan", "著者..著作", "Why Pascal is Not My Favorite Programming Language");
			
			d.addRelation("Dennis M. Ritchie", "著者..著作", "プログラミング言語C");
			d.addRelation("Brian W. Kernighan", "著者..著作", "プログラミング言語C");
			
			d.addRelation("Eric Steven Raymond", "著者..著作", "伽藍とバザール");
			
			d.addRelation("Richard Matthew Stallman", "提唱者..提唱物", "GPL");
			d.addRelation("Eric Steven Raymond", "提唱者..提唱物", "オープンソース");
			d.addRelation("Eric Steven Raymond", "提唱者..提唱物", "バザール方式");
			// This call and the next share the label and third argument and differ only in the
			// first argument.
			d.addRelation("Free Software Foundation", "提唱者..提唱物", "フリーソフトウェア");
			d.addRelation("Richard Matthew Stallman", "提唱者..提唱物", "フリーソフトウェア");
		}

		// settings
		{
			d.setField("Alan Kay", "日本語表記", "アラン・ケイ");
			d.setField("Dennis M. Ritchie", "日本語表記", "デニス・リッチー");
			d.setField("Brian W. Kernighan", "日本語表記", "ブライアン・カーニハン");
			d.setField("John Backus", "日本語表記", "ジョン・バッカス");
			d.setField("John McCarthy", "日本語表記", "ジョン・マッカーシー");
			d.setField("Kenneth Thompson", "日本語表記", "ケン・トンプソン");
			d.setField("Kristen Nygaard", "日本語表記", "クリステン・ニガード");
			d.setField("Larry Wall", "日本語表記", "ラリー・ウォール");
			d.setField("Linus Benedict Torvalds", "日本語表記", "リーナス・トーバルズ");
			d.setField("Martin Richards", "日本語表記", "マーチン・リチャード");
			d.setField("Niklaus Wirth", "日本語表記", "ニクラウス・ヴィルト");
			d.setField("Ole-Johan Dahl", "日本語表記", "オルヨハン・ダール");
			// One entry receives two different field names in a row.
			d.setField("Richard Matthew Stallman", "略称", "RMS");
			d.setField("Richard Matthew Stallman", "日本語表記", "リチャード・ストールマン");
			d.setField("フリーソフトウェア", "英語表記", "Free Software");			
			d.setField("プログラミング言語C", "通称", "K&R");			
		}
		
		return d;
	}
		
}
