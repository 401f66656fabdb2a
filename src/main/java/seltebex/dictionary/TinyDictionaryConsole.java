/*
 * Command-line tool that starts from a dictionary read with -load, the demo from -loaddemo, or an
 * empty one. It then merges optional import files in a fixed order (-add, -addField, -addTree,
 * -addRelation, -addDate, -addPeriod). Finally it writes the result in TinyDictionaryIO format to
 * the -save file, or prints it flattened to standard output. Each import method reads a whole file
 * with TinyStrings.loadFile, skips blank lines and splits every other line at tabs.
 */
package seltebex.dictionary;

import java.io.IOException;
import java.util.StringTokenizer;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.date.TinyDate;
import seltebex.strings.TinyConsolParameter;

public class TinyDictionaryConsole{
  public static void main(String[] args){
    for(int i=0; i<args.length; i++) System.out.println(args[i]);
    try{
      // Only IOException is caught here; a malformed import line throws from StringTokenizer and
      // ends the run before anything is saved or printed.
      new TinyDictionaryConsole().exec(args);
    }catch(IOException e){
      e.printStackTrace();
    }
  }

  /**
   * Shared by -load and the final save. add uses its own instance, so an -add file must open with
   * its own section keyword line.
   */
  private TinyDictionaryIO io = new TinyDictionaryIO();

  private void exec(String[] arg) throws IOException{
    TinyConsolParameter parameter = new TinyConsolParameter(arg);
    TinyDictionary d;
    // -load takes precedence over -loaddemo when both are given.
    if(parameter.hasOption("-load")){
      String load = parameter.getOptionValue("-load");
      Strings data = TinyStrings.loadFile(load);
      d = new TinyDictionary();
      io.addData(d,data);
    }else if(parameter.hasOption("-loaddemo")){
      d = TinyDictionaryDemo.getDemo();
    }else{
      d = new TinyDictionary();
    }

    parameter.getOptionValue("-mode");
    if(parameter.hasOption("-add")){
      add(d,parameter.getOptionValue("-add"));
    }
    if(parameter.hasOption("-addField")){
      addField(d,parameter.getOptionValue("-addField"));
    }
    if(parameter.hasOption("-addTree")){
      addTree(d,parameter.getOptionValue("-addTree"));
    }
    if(parameter.hasOption("-addRelation")){
      addRelation(d,parameter.getOptionValue("-addRelation"));
    }
    if(parameter.hasOption("-addDate")){
      addDate(d,parameter.getOptionValue("-addDate"));
    }
    if(parameter.hasOption("-addPeriod")){
      addPeriod(d,parameter.getOptionValue("-addPeriod"));
    }


    if(parameter.hasOption("-save")){
      String save = parameter.getOptionValue("-save");
      io.saveData(d).saveFile(save);
    }else{
      System.out.println(io.saveData(d).flat());
    }
  }

  public void add(TinyDictionary d,String in) throws IOException{
    TinyDictionaryIO io = new TinyDictionaryIO();
    Strings data = TinyStrings.loadFile(in);
    io.addData(d,data);
  }
  public void addField(TinyDictionary d,String in) throws IOException{
    Strings data = TinyStrings.loadFile(in);
    for(int i=0; i<data.size(); i++){
      String line = data.getString(i);
      if(line.trim().length()==0){
        continue;
      }
      StringTokenizer st = new StringTokenizer(line,"\t");
      // Expects item, field and value separated by tabs. Consecutive tabs count as one separator,
      // so an empty column shifts the rest left, and tokens after the third are ignored.
      d.setField(st.nextToken(),st.nextToken(),st.nextToken());
    }
  }
  public void addTree(TinyDictionary d,String in) throws IOException{
    Strings data = TinyStrings.loadFile(in);
    for(int i=0; i<data.size(); i++){
      String line = data.getString(i);
      if(line.trim().length()==0){
        continue;
      }
      StringTokenizer st = new StringTokenizer(line,"\t");
      d.addTree(st.nextToken(),st.nextToken());
    }
  }
  public void addRelation(TinyDictionary d,String in) throws IOException{

    Strings data = TinyStrings.loadFile(in);
    for(int i=0; i<data.size(); i++){
      String line = data.getString(i);
      if(line.trim().length()==0){
        continue;
      }
      StringTokenizer st = new StringTokenizer(line,"\t");
      // The middle token must hold both relation types joined by "..", because the three-argument
      // TinyDictionary.addRelation splits it there.
      d.addRelation(st.nextToken(),st.nextToken(),st.nextToken());
    }
  }
  public void addNote(TinyDictionary d,String in) throws IOException{
    Strings data = TinyStrings.loadFile(in);
    for(int i=0; i<data.size(); i++){
      String line = data.getString(i);
      if(line.trim().length()==0){
        continue;
      }
      StringTokenizer st = new StringTokenizer(line,"\t");
      d.setNote(st.nextToken(),st.nextToken());
    }
  }
  public void addDate(TinyDictionary d,String in) throws IOException{
    Strings data = TinyStrings.loadFile(in);
    for(int i=0; i<data.size(); i++){
      String line = data.getString(i);
      if(line.trim().length()==0){
        continue;
      }
      StringTokenizer st = new StringTokenizer(line,"\t");
      String first = st.nextToken();
      String second = st.nextToken();
      // A line whose first token is "m" is metadata (m, caption, item, field); any other line is
      // caption then date. A date caption of exactly "m" therefore cannot be set here.
      if(first.equals("m")){
        String third = st.nextToken();
        String fourth = st.nextToken();
        d.addDateMetaData(second,third,fourth);
      }else{
        d.setDate(first,TinyDate.load(second));
      }
    }
  }
  public void addPeriod(TinyDictionary d,String in) throws IOException{
    Strings data = TinyStrings.loadFile(in);
    for(int i=0; i<data.size(); i++){
      String line = data.getString(i);
      if(line.trim().length()==0){
        continue;
      }
      StringTokenizer st = new StringTokenizer(line,"\t");
      String first = st.nextToken();
      String second = st.nextToken();
      // The third token is read before the branch because both forms need it: m, caption, item,
      // field for metadata, or caption, from date, to date for a period.
      String third = st.nextToken();
      if(first.equals("m")){
        String fourth = st.nextToken();
        d.addPeriodMetaData(second,third,fourth);
      }else{
        d.addPeriod(first,TinyDate.load(second),TinyDate.load(third));
      }
    }
  }

}
