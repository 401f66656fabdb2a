/*
 * Reads and writes the dictionary's text format, in which a keyword line such as ##FIELD## opens a
 * section and the following tab-separated lines are data for it. addData walks the lines with one
 * iterator, switching the current loader on keyword lines and handing every other line to it. The
 * note, date and period loaders pull their counted continuation lines from that same iterator.
 * saveData writes the six sections in a fixed order and starts every data line with a tab, which
 * StringTokenizer skips when the lines are read back.
 */
package seltebex.dictionary;

import java.io.IOException;
import java.util.Iterator;
import java.util.StringTokenizer;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.date.TinyDate;

public class TinyDictionaryIO{

  /**
   * Loader of the current section. It stays set between addData calls on the same instance, so a
   * later batch without a keyword line continues in the last section. Until a keyword is seen it
   * is null, and the first data line throws NullPointerException from addData.
   */
  private LOADER _loader;

  /**
   * Three arguments are always required: input file, output file, and "LOAD" to read the input.
   * Any other third value uses the demo and ignores the input file. An input that cannot be read
   * leaves the output file as it was.
   */
  public static void main(String[] args){
    TinyDictionaryIO io = new TinyDictionaryIO();
    TinyDictionary d;
    if(args[2].equals("LOAD")){
      d = new TinyDictionary();
      try{
        io.addData(d,TinyStrings.loadFile(args[0]));
      }catch(IOException e){
        e.printStackTrace();
        return;
      }
    }else{
      d = TinyDictionaryDemo.getDemo();
    }
    // Sorting before saving makes the file follow each list's sort order rather than insertion
    // order.
    d.sort();
    Strings ss = io.saveData(d);

    try{
      ss.saveFile(args[1]);
    }catch(IOException e){
      e.printStackTrace();
    }
  }

  ////////////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////////// addData
	/**
	 * Strings内の事典フォーマットでの指示に従って、事典へのデータ追加を行います。
	 */
  public void addData(TinyDictionary dictionary,Strings strings){
    Iterator itr = strings.iterator();
    while(itr.hasNext()){
      String line = (String)itr.next();
      // Blank lines are skipped, but keywords must match the whole untrimmed line, so "##TREE## "
      // with a trailing space is passed to the current loader as data.
      if(line.trim().length()==0) continue;
      if(changeLoader(line)) continue;
      _loader.execute(dictionary,line,itr);
    }
  }

  private boolean changeLoader(String line){
    if(line.equals(FIELD_LOADER.KEYWORD)){
      _loader = new FIELD_LOADER();
      return true;
    }else if(line.equals(TREE_LOADER.KEYWORD)){
      _loader = new TREE_LOADER();
      return true;
    }else if(line.equals(RELATION_LOADER.KEYWORD)){
      _loader = new RELATION_LOADER();
      return true;
    }else if(line.equals(NOTE_LOADER.KEYWORD)){
      _loader = new NOTE_LOADER();
      return true;
    }else if(line.equals(DATE_LOADER.KEYWORD)){
      _loader = new DATE_LOADER();
      return true;
    }else if(line.equals(PERIOD_LOADER.KEYWORD)){
      _loader = new PERIOD_LOADER();
      return true;
    }
    return false;
  }

  private static abstract class LOADER{
    void execute(TinyDictionary dictionary,String line,Iterator itr){
      try{
        StringTokenizer st = new StringTokenizer(line,"\t");
        load(dictionary,st,itr);
      }catch(RuntimeException e){
        e.printStackTrace();
      }
    }
    abstract void load(TinyDictionary dictionary,StringTokenizer line,Iterator itr);
  }

  private static class FIELD_LOADER extends LOADER{
    static final String KEYWORD = "##FIELD##";
    void load(TinyDictionary dictionary,StringTokenizer st,Iterator itr){
      // Example: "\titem\tcolor\tred" yields item, color and red, because the leading tab is
      // skipped as a delimiter.
      String itemName = st.nextToken();
      String fieldName = st.nextToken();
      String value = st.nextToken();
      dictionary.setField(itemName,fieldName,value);
    }
  }

  private static class TREE_LOADER extends LOADER{
    static final String KEYWORD = "##TREE##";
    void load(TinyDictionary dictionary,StringTokenizer st,Iterator itr){
      String parentItemName = st.nextToken();
      String childItemName = st.nextToken();
      dictionary.addTree(parentItemName,childItemName);
    }
  }

  private static class RELATION_LOADER extends LOADER{
    static final String KEYWORD = "##RELATION##";
    void load(TinyDictionary dictionary,StringTokenizer st,Iterator itr){
      String leftItemName = st.nextToken();
      // This column keeps both relation types joined by "..", which addRelation splits.
      String relationType = st.nextToken();
      String rightItemName = st.nextToken();
      dictionary.addRelation(leftItemName,relationType,rightItemName);
    }
  }

  private static class NOTE_LOADER extends LOADER{
    static final String KEYWORD = "##NOTE##";
    void load(TinyDictionary dictionary,StringTokenizer st,Iterator itr){
      String itemName = st.nextToken();
      // A header "item<TAB>count" is followed by exactly count lines. Those lines are consumed
      // even if they look like keywords. Only the first tab-separated token of each line is kept,
      // and a line with none (an empty line of the note) stays empty.
      int noteCount = Integer.parseInt(st.nextToken());
      Strings note = new TinyStrings();
      for(int i=0; i< noteCount; i++){
        String n = (String)itr.next();
        StringTokenizer st2 = new StringTokenizer(n,"\t");
        note.add(st2.hasMoreTokens() ? st2.nextToken() : "");
      }
      dictionary.setNote(itemName,note.flat());
    }
  }

  private static class DATE_LOADER extends LOADER{
    static final String KEYWORD = "##DATE##";
    void load(TinyDictionary dictionary,StringTokenizer st,Iterator itr){
      String caption = st.nextToken();
      String date = st.nextToken();
      int metaCount = Integer.parseInt(st.nextToken());
      // The date is stored before its metadata lines are read, because addDateMetaData finds the
      // entry by caption. A failing metadata line leaves the date and the earlier pairs in place.
      dictionary.setDate(caption,TinyDate.load(date));
      for(int i=0; i< metaCount; i++){
        String ss = (String)itr.next();
        StringTokenizer st2 = new StringTokenizer(ss,"\t");
        String itemName = st2.nextToken();
        String fieldName = st2.nextToken();
        dictionary.addDateMetaData(caption,itemName,fieldName);
      }
    }
  }

  private static class PERIOD_LOADER extends LOADER{
    static final String KEYWORD = "##PERIOD##";
    void load(TinyDictionary dictionary,StringTokenizer st,Iterator itr){
      String caption = st.nextToken();
      String fromDate = st.nextToken();
      String toDate = st.nextToken();
      int metaCount = Integer.parseInt(st.nextToken());
      // Same layout as dates with a second date column: caption, from, to and count, then count
      // item-field lines.
      dictionary.addPeriod(caption,TinyDate.load(fromDate),TinyDate.load(toDate));
      for(int i=0; i< metaCount; i++){
        String ss = (String)itr.next();
        StringTokenizer st2 = new StringTokenizer(ss,"\t");
        String itemName = st2.nextToken();
        String fieldName = st2.nextToken();
        dictionary.addPeriodMetaData(caption,itemName,fieldName);
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////////// saveData
  public Strings saveData(TinyDictionary dictionary){
    Strings strings = new TinyStrings();
    // Keywords are written exactly as the loaders' KEYWORD constants so that changeLoader
    // recognizes them.
    strings.add("##FIELD##");
    for(int i=0; i<dictionary.getFieldSize(); i++){
      TinyDictionaryItemField field = dictionary.getField(i);
      // StringTokenizer treats consecutive tabs as one, so an empty value written here reads back
      // with a missing token, and the loader skips that line.
      strings.add("\t"+field.getItemName()+"\t"+field.getFieldName()+"\t"+field.getValue());
    }

    strings.add("##TREE##");
    for(int i=0; i<dictionary.getTreeSize(); i++){
      TinyDictionaryItemTree tree = dictionary.getTree(i);
      strings.add("\t"+tree.getParentItemName()+"\t"+tree.getChildItemName());
    }

    strings.add("##RELATION##");
    for(int i=0; i<dictionary.getItemRelationSize(); i++){
      strings.add("\t"+dictionary.getRelationgetLeftItemName(i)+"\t"+dictionary.getItemRelationName(i)+"\t"+dictionary.getRelationgetRightItemName(i));
    }

    strings.add("##NOTE##");
    for(int i=0; i<dictionary.getNoteSize(); i++){
      TinyDictionaryItemNote itemNote = dictionary.getNote(i);
      // The count written is the size TinyStrings gives the note text, and exactly that many
      // tab-led lines follow, which NOTE_LOADER reads back by count.
      Strings note = new TinyStrings(itemNote.getNote());
      strings.add("\t"+itemNote.getItemName()+"\t"+note.size());
      for(int j=0; j<note.size(); j++){
        strings.add("\t"+note.get(j));
      }
    }

    strings.add("##DATE##");
    for(int i=0; i<dictionary.getDateSize(); i++){
      TinyDictionaryItemDate itemDate = dictionary.getDate(i);
      String caption = itemDate.getCaption();
      // The metadata count goes on the header line so that DATE_LOADER knows how many of the
      // following lines belong to this entry rather than to the next.
      int metaSize = dictionary.getDateMetaDataSize(caption);
      strings.add("\t"+caption+"\t"+itemDate.getDate().save()+"\t"+metaSize);
      for(int j=0; j<metaSize; j++){
        TinyDictionaryMetaDataList.Meta meta = dictionary.getDateMetaData(caption,j);
        strings.add("\t"+meta.getItemName()+"\t"+meta.getFieldName());
      }
    }

    strings.add("##PERIOD##");
    for(int i=0; i<dictionary.getPeriodSize(); i++){
      TinyDictionaryPeriod period = dictionary.getPeriod(i);
      String caption = period.getCaption();
      int metaSize = dictionary.getPeriodMetaDataSize(caption);
      // The period header adds the end date before the count; the meta lines use the same
      // item-field layout as dates.
      strings.add("\t"+caption+"\t"+period.getFromDate().save()+"\t"+period.getToDate().save()+"\t"+metaSize);
      for(int j=0; j<metaSize; j++){
        TinyDictionaryMetaDataList.Meta meta = dictionary.getPeriodMetaData(caption,j);
        strings.add("\t"+meta.getItemName()+"\t"+meta.getFieldName());
      }
    }
    return strings;
  }
}
