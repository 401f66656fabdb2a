/*
 * Holds an in-memory dictionary of named items in six lists: field values, parent-child tree
 * edges, two-sided relations, notes, dated entries and periods, and most methods here simply
 * delegate to one of them. Chronological tables are built on the same lists rather than stored
 * apart: a table is a tree child of the item CHRONOLOGICAL_ITEM_NAME, and a date or period belongs
 * to it through a metadata pair (CHRONOLOGICAL_ITEM_NAME, table name). Query methods combine the
 * lists into sorted name sets, per-table views and text sentences, and renameItem rewrites a name
 * across the lists so these links stay joined.
 */
package seltebex.dictionary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.date.TinyDate;
import seltebex.dictionary.chronological.TinyChronologicalPeriodTable;
import seltebex.dictionary.chronological.TinyChronologicalPeriodTableList;
import seltebex.dictionary.chronological.TinyChronologicalTable;
import seltebex.dictionary.chronological.TinyChronologicalTableList;

/**
 * 小事典の本体クラスです。
 */
public class TinyDictionary{

  /**
   * Field values written by setField; read by index in getItemNameSet, getFieldSet and renameItem,
   * and written out by TinyDictionaryIO.saveData.
   */
  private TinyDictionaryItemFieldList _fieldList = new TinyDictionaryItemFieldList();
  /**
   * Not final because renameItem swaps in a rebuilt list. It also carries the chronological tables
   * as children of CHRONOLOGICAL_ITEM_NAME.
   */
  private TinyDictionaryItemTreeList _treeList = new TinyDictionaryItemTreeList();
  private TinyDictionaryItemRelationList _relationList = new TinyDictionaryItemRelationList();
  private TinyDictionaryItemNoteList _noteList = new TinyDictionaryItemNoteList();

  /**
   * Item name that roots every chronological table: addChronologicalTable makes a table its tree
   * child, and the insert methods use it as the item half of the membership metadata pair.
   */
  private static final String CHRONOLOGICAL_ITEM_NAME = "年表";

  /**
   * Dated entries looked up by caption in addDateMetaData and its readers; membership in a
   * chronological table is stored in each entry's metadata.
   */
  private TinyDictionaryItemDateList _itemDateList = new TinyDictionaryItemDateList();
  /**
   * Periods with a start and end date, looked up by caption the same way as dated entries.
   */
  private TinyDictionaryPeriodList _periodList = new TinyDictionaryPeriodList();

  /**
   * この事典でデータとして用いてはならない文字列の一覧です。
   */
  static final String[] BAD_WORD_ARRAY = new String[]{","};

  /**
   * 文字列を調べ、事典のデータとして用いることができる文字列の場合はtrueを返します。
   */
  private boolean isDectionaryName(String word){
    // Accepts a word only when it is non-empty and has no comma: "a,b" and "" are rejected, while
    // "ab" passes. A null word throws NullPointerException from indexOf.
    if(word.indexOf(",")<0 && word.length()>0){
      return true;
    }
    return false;
  }

  /**
   * 事典で用いることができない文字列を含んでいた場合、例外を発生させます。
   */
  private void checkDectionaryName(String word){
    if(!isDectionaryName(word)){
      throw new IllegalArgumentException("["+word+"]"+" データに[,]を含むことはできません。また、１文字以上の文字を含める必要があります。");
    }
  }

  /**
   * 各リストをソートします。
   */
  void sort(){
     // Sorts each of the six lists independently; TinyDictionaryIO.main calls this before saving,
     // so the written file follows the sorted order.
     _fieldList.sort();
     _treeList.sort();
     _relationList.sort();
     _noteList.sort();
     _itemDateList.sort();
     _periodList.sort();
  }

  /**
   * ItemとFieldを設定します。
   */
  public void setField(String itemName,String fieldName,String value){
    _fieldList.set(itemName,fieldName,value);
  }

  public int getFieldSize(){
    return _fieldList.size();
  }

  public TinyDictionaryItemField getField(int arg){
    return _fieldList.get(arg);
  }

  /**
   * ITEM間の親子関係をを設定します。
   */
  public void addTree(String parent,String child){
    _treeList.add(parent,child);
  }

  public int getTreeSize(){
    return _treeList.size();
  }

  public TinyDictionaryItemTree getTree(int arg){
    return _treeList.get(arg);
  }

  /**
   * 指定したITEMの親ITEMになっている全てのITEM名を取得します。
   */
  public Set searchAllParemtItemName(String itemName){
    return _treeList.getAllParentItemName(itemName);
  }

  /**
   * 指定したITEMの子ITEMになっている全てのITEM名を取得します。
   */
  public Set searchAllChildItemName(String itemName){
    return _treeList.getAllChildItemName(itemName);
  }

  public int getItemRelationSize(){
    return _relationList.size();
  }

  public String getRelationgetLeftItemName(int arg){
    return _relationList.get(arg).getLeftItemName();
  }

  public String getRelationgetRightItemName(int arg){
    return _relationList.get(arg).getRightItemName();
  }

  /**
   * TinyDictionaryIO.saveData writes this value as the middle column, and the loader passes that
   * column back to the three-argument addRelation, which splits it at "..".
   */
  public String getItemRelationName(int arg){
    return _relationList.get(arg).getRelationType();
  }

  public void addRelation(String left,String all,String right){
    // Splits the combined type at its first "..": "parent..child" gives fs "parent" and sc
    // "child", and "a..b..c" gives "a" and "b..c". With no ".." the point is -1 and substring
    // throws StringIndexOutOfBoundsException.
    int point = all.indexOf("..");
    String fs = all.substring(0,point);
    String sc = all.substring(point+"..".length());
    addRelation(left,fs,sc,right);
  }

  public void addRelation(String leftItemName,String leftRelationType,String rightRelationType,String rightItemName){
    _relationList.add(leftItemName,leftRelationType,rightRelationType,rightItemName);
  }

  public TinyDictionaryItemRelationList getAllRelationItemIsLeft(String leftName){
    return _relationList.getAllRelationItemIsLeft(leftName);
  }

  public TinyDictionaryItemRelationList getAllRelationItemIsRight(String rightName){
    return _relationList.getAllRelationItemIsRight(rightName);
  }

  public String getNote(String itemName){
    return _noteList.getNote(itemName);
  }

  public void setNote(String itemName,String note){
    _noteList.set(itemName,note);
  }

  public int getNoteSize(){
    return _noteList.size();
  }

  public TinyDictionaryItemNote getNote(int arg){
    return _noteList.get(arg);
  }

  public int getDateSize(){
    return _itemDateList.size();
  }

  public TinyDictionaryItemDate getDate(int arg){
    return _itemDateList.get(arg);
  }

  public void setDate(String caption,TinyDate date){
    _itemDateList.set(caption,date);
  }

  public void addDateMetaData(String caption,String itemName,String fieldName){
    // The caption is the key that setDate stored the entry under; TinyDictionaryIO's date loader
    // calls setDate for a caption before adding its metadata lines.
    TinyDictionaryItemDate iDate = _itemDateList.get(caption);
    iDate.addMetaData(itemName,fieldName);
  }

  public int getDateMetaDataSize(String caption){
    TinyDictionaryItemDate iDate = _itemDateList.get(caption);
    return iDate.metaDataSize();
  }

  public TinyDictionaryMetaDataList.Meta getDateMetaData(String caption,int pos){
    TinyDictionaryItemDate iDate = _itemDateList.get(caption);
    return iDate.getMetaData(pos);
  }

  public TinyDictionaryItemDate[] getContainDate(String keyword){
    // Scans every dated entry in list order and keeps those whose containKeyword matches; with no
    // match the result is an empty array, not null.
    List ans = new ArrayList();
    for(int i=0; i<_itemDateList.size(); i++){
      TinyDictionaryItemDate iDate = _itemDateList.get(i);
      if(iDate.containKeyword(keyword)){
        ans.add(iDate);
      }
    }
    return (TinyDictionaryItemDate[])ans.toArray(new TinyDictionaryItemDate[0]);
  }

  void addChronologicalTable(String chronologicalName){
    // A table exists only as a tree edge from CHRONOLOGICAL_ITEM_NAME to its name, so it also
    // shows up in getItemNameSet and in the tree sentences of getAllKnowledge.
    addTree(CHRONOLOGICAL_ITEM_NAME,chronologicalName);
  }

  Set getAllChronologicalTableName(){
    // Table names are the children of CHRONOLOGICAL_ITEM_NAME in the tree.
    return searchAllChildItemName(CHRONOLOGICAL_ITEM_NAME);
  }

  void insertDateToTable(String name,String caption){
    // Joins an existing dated entry to a table by giving it the metadata pair
    // (CHRONOLOGICAL_ITEM_NAME, name). The pair is stored even if no tree edge for the table
    // exists, but getAllKnowledge only visits tables that have one.
    addDateMetaData(caption,CHRONOLOGICAL_ITEM_NAME,name);
  }

  public TinyChronologicalTable getChronologicalTableForDate(String name){
    TinyChronologicalTable table = new TinyChronologicalTable(name);
    // Collects the dated entries that match the same pair insertDateToTable stores, and adds them
    // to a new table in list order.
    TinyDictionaryItemDateList list = _itemDateList.containKeyword(CHRONOLOGICAL_ITEM_NAME,name);
    for(int i=0; i<list.size(); i++){
      table.add(list.get(i));
    }
    return table;
  }

  void addPeriod(String caption,TinyDate fromDate,TinyDate toDate){
    // Stores the period under its caption; the console's period import and the period loader call
    // this before any metadata for that caption.
    _periodList.set(caption,fromDate,toDate);
  }

  int getPeriodSize(){
    return _periodList.size();
  }

  public TinyDictionaryPeriod getPeriod(int pos){
    return _periodList.get(pos);
  }

  public void addPeriodMetaData(String caption,String itemName,String fieldName){
    TinyDictionaryPeriod period = _periodList.get(caption);
    period.addMetaData(itemName,fieldName);
  }

  public int getPeriodMetaDataSize(String caption){
    TinyDictionaryPeriod period = _periodList.get(caption);
    return period.metaDataSize();
  }

  public TinyDictionaryMetaDataList.Meta getPeriodMetaData(String caption,int pos){
    TinyDictionaryPeriod period = _periodList.get(caption);
    return period.getMetaData(pos);
  }

  void insertPeriodToTable(String name,String caption){
    // Period counterpart of insertDateToTable, using the same (CHRONOLOGICAL_ITEM_NAME, name)
    // pair.
    addPeriodMetaData(caption,CHRONOLOGICAL_ITEM_NAME,name);
  }

  public TinyChronologicalPeriodTable getChronologicalTableForPeriod(String name){
    TinyChronologicalPeriodTable table = new TinyChronologicalPeriodTable(name);
    // Mirrors getChronologicalTableForDate over the period list.
    TinyDictionaryPeriodList list = _periodList.containKeyword(CHRONOLOGICAL_ITEM_NAME,name);
    for(int i=0; i<list.size(); i++){
      table.add(list.get(i));
    }
    return table;
  }

  /**
   * 現在保存されているすべてのItemNameの集合をSetで返します。
   */
  public Set getItemNameSet(){
    // A TreeSet both removes duplicates and sorts the names. Names are gathered from fields,
    // notes, both ends of tree edges and both sides of relations. Names that appear only in date
    // or period metadata are not included, while CHRONOLOGICAL_ITEM_NAME is included whenever a
    // table exists.
    Set set = new TreeSet();
    for(int i=0; i<_fieldList.size(); i++){
      set.add(_fieldList.get(i).getItemName());
    }
    for(int i=0; i<_noteList.size(); i++){
      set.add(_noteList.get(i).getItemName());
    }
    for(int i=0; i<_treeList.size(); i++){
      set.add(_treeList.get(i).getParentItemName());
      set.add(_treeList.get(i).getChildItemName());
    }
    for(int i=0; i<_relationList.size(); i++){
      set.add(_relationList.get(i).getLeftItemName());
      set.add(_relationList.get(i).getRightItemName());
    }
    return set;
  }

  /**
   * 現在保存されているItemNameの中でkeywordを持っているすべてのItemNameを返します。
   */
  public Set searchAllItemNameByKeyword(String keyword){
    Set allSet = getItemNameSet();
    Set subSet = new TreeSet();
    Iterator itr = allSet.iterator();
    while(itr.hasNext()){
      String iname = (String)itr.next();
      // Substring match on the full name set: keyword "ab" matches "xaby" but not "a-b", and an
      // empty keyword matches every name because indexOf("") is 0.
      if(iname.indexOf(keyword)>=0){
        subSet.add(iname);
      }
    }
    return subSet;
  }

  /**
   * 現在保存されているItemNameの中でkeywordを持っているすべてのItemNameを返します。
   * itemNameは使用されません。
   */
  public Set searchAllChildItemNameByKeyword(String itemName,String keyword){
    Set allSet = getItemNameSet();
    Set subSet = new TreeSet();
    Iterator itr = allSet.iterator();
    while(itr.hasNext()){
      String iname = (String)itr.next();
      if(iname.indexOf(keyword)>=0){
        subSet.add(iname);
      }
    }
    return subSet;
  }

  public Set getFieldSet(){
    // Distinct field names across all items, sorted by the TreeSet.
    Set set = new TreeSet();
    for(int i=0; i<_fieldList.size(); i++){
      set.add(_fieldList.get(i).getFieldName());
    }
    return set;
  }



  public Set getRelationSet(){
    // Distinct values of getRelationType, sorted; two relations with the same type add it once.
    Set set = new TreeSet();
    for(int i=0; i<_relationList.size(); i++){
      set.add(_relationList.get(i).getRelationType());
    }
    return set;
  }

  /**
   * 事典の知識を文章で返します。木の辺、関係の両側、年表（日付、期間）の順です。
   */
  public Strings getAllKnowledge(){
    Strings strings = new TinyStrings();
    // Each tree edge gives one sentence and each relation two, one from each side, so n edges and
    // m relations produce n + 2m lines before the table sentences.
    for(int i=0; i<_treeList.size(); i++){
      strings.add(_treeList.get(i).getFromAViewData());
    }
    for(int i=0; i<_relationList.size(); i++){
      strings.add(_relationList.get(i).getFromAViewData());
      strings.add(_relationList.get(i).getFromBViewData());
    }
    // A table holds dates or periods, so each name goes only to the list where it has entries.
    TinyChronologicalTableList dateTables = new TinyChronologicalTableList();
    TinyChronologicalPeriodTableList periodTables = new TinyChronologicalPeriodTableList();
    Iterator itr = getAllChronologicalTableName().iterator();
    while(itr.hasNext()){
      String name = (String)itr.next();
      TinyDictionaryItemDateList dates = _itemDateList.containKeyword(CHRONOLOGICAL_ITEM_NAME,name);
      if(dates.size()>0){
        dateTables.add(name);
      }
      for(int i=0; i<dates.size(); i++){
        dateTables.get(name).add(dates.get(i));
      }
      TinyDictionaryPeriodList periods = _periodList.containKeyword(CHRONOLOGICAL_ITEM_NAME,name);
      if(periods.size()>0){
        periodTables.add(name);
      }
      for(int i=0; i<periods.size(); i++){
        periodTables.get(name).add(periods.get(i));
      }
    }
    // Date tables are written before period tables, so a table holding both kinds of entry appears
    // in each section.
    dateTables.addKnowledge(strings);
    periodTables.addKnowledge(strings);
    return strings;
  }

  /**
   * 項目名を事典全体で変更します。分類項目、注釈、木、関係、日付と期間のメタデータが対象です。
   */
  public void renameItem(String oldName,String newName){
    // Fields and notes are renamed in place through their setters. The lists are not re-sorted
    // afterwards, so their order may be off until sort runs.
    for(int i=0; i<_fieldList.size(); i++){
      if(_fieldList.get(i).getItemName().equals(oldName)){
        _fieldList.get(i).setItemName(newName);
      }
    }
    for(int i=0; i<_noteList.size(); i++){
      if(_noteList.get(i).getItemName().equals(oldName)){
        _noteList.get(i).setItemName(newName);
      }
    }
    // A tree edge has no setters, so the list is rebuilt; add keeps each renamed pair once.
    TinyDictionaryItemTreeList treeList = new TinyDictionaryItemTreeList();
    for(int i=0; i<_treeList.size(); i++){
      String parent = _treeList.get(i).getParentItemName();
      String child = _treeList.get(i).getChildItemName();
      treeList.add(parent.equals(oldName) ? newName : parent,child.equals(oldName) ? newName : child);
    }
    _treeList = treeList;
    // Relations are renamed in place, and a relation with oldName on both sides changes on both
    // sides.
    for(int i=0; i<_relationList.size(); i++){
      TinyDictionaryItemRelation relation = _relationList.get(i);
      if(relation.getLeftItemName().equals(oldName)){
        relation.setLeftItemName(newName);
      }
      if(relation.getRightItemName().equals(oldName)){
        relation.setRightItemName(newName);
      }
    }
    // Metadata entries from dates and periods are collected into one list first, so a single pass
    // applies the same rules to both.
    List metaList = new ArrayList();
    for(int i=0; i<_itemDateList.size(); i++){
      for(int j=0; j<_itemDateList.get(i).metaDataSize(); j++){
        metaList.add(_itemDateList.get(i).getMetaData(j));
      }
    }
    for(int i=0; i<_periodList.size(); i++){
      for(int j=0; j<_periodList.get(i).metaDataSize(); j++){
        metaList.add(_periodList.get(i).getMetaData(j));
      }
    }
    for(int i=0; i<metaList.size(); i++){
      TinyDictionaryMetaDataList.Meta meta = (TinyDictionaryMetaDataList.Meta)metaList.get(i);
      // A table's membership pair is (CHRONOLOGICAL_ITEM_NAME, table name), so a table keeps its
      // entries when renamed.
      if(meta._itemName.equals(CHRONOLOGICAL_ITEM_NAME) && meta._fieldName.equals(oldName)){
        meta._fieldName = newName;
      }
      // Independently of the table rule, an entry whose item is oldName is renamed: renaming item
      // X turns (X, birth) into (newName, birth).
      if(meta._itemName.equals(oldName)){
        meta._itemName = newName;
      }
    }
  }

}
