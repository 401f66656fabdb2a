/*
 * Lays out a dictionary as 2D pieces on a Paper: one ItemPiece per item name, RelationPiece boxes
 * on an item for each relation side type, ItemTypePiece tags for tree parents, and
 * ItemRelationPiece lines joining two relation pieces. addAllRelation pulls one item's parents and
 * relations from a TinyDictionary and adds only what the paper lacks, found by linear scans of the
 * piece and line lists. getLoaderData writes the paper as text records, and loadDictionaryPaper
 * reads them back in the same order: header, pieces, then lines.
 */
package seltebex.app.dictionary;

import java.util.Iterator;
import java.util.Set;

import seltebex.Strings;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;
import seltebex.dictionary.TinyDictionary;
import seltebex.dictionary.TinyDictionaryItemRelation;
import seltebex.dictionary.TinyDictionaryItemRelationList;
import seltebex.piece2d.LinePiece;
import seltebex.piece2d.LinePieceList;
import seltebex.piece2d.Paper;
import seltebex.piece2d.Piece2D;
import seltebex.piece2d.Piece2DList;

public class DictionaryPaper extends Paper{
 
    public DictionaryPaper(double w, double h){
	super(w, h);
    }
    /**
     * An ItemPiece whose name is already on the paper is dropped silently, keeping item names
     * unique, while any other piece is always added. Internal code calls super.add after its own
     * checks, skipping this second scan.
     */
    public void add(Piece2D piece){
        if(piece instanceof ItemPiece){
            ItemPiece iPiece = (ItemPiece)piece;
            if(exists(iPiece.getItemName())){
                return;
            }
        }
        super.add(piece);
    }

    /**
     * Parents come first, then relations with the item on the left, then those with it on the
     * right. Each step checks for what already exists, so repeating the call for the same item
     * adds nothing new.
     */
    public void addAllRelation(TinyDictionary dictionary,  String itemName){
        addTreeParent(dictionary, itemName);
        addAllRelation(dictionary.getAllRelationItemIsLeft(itemName), false);
        addAllRelation(dictionary.getAllRelationItemIsRight(itemName), true);
    }
    
    /**
     * For each parent name, one ItemTypePiece is attached to the child's ItemPiece, matched by
     * identity, unless that child and name pair is already there.
     */
    private void addTreeParent(TinyDictionary dictionary, String childItemName){
        Set parentItemName = dictionary.searchAllParemtItemName(childItemName);
        ItemPiece right = getItemPiece(childItemName);
        Iterator itr = parentItemName.iterator();
        while(itr.hasNext()){
            String name = (String)itr.next();
            if(!existsItemTypePiece(right,  name)){
                ItemTypePiece item = new ItemTypePiece(right, name);
                super.add(item);
            }
        }
    }


    /**
     * Each relation not yet drawn as a line gets both item pieces, one RelationPiece per side type
     * on each item, and a line between the two relation pieces. Pieces are looked up before being
     * created. So for relations A(owner) to B(owned) and A(owner) to C(owned), A and its owner box
     * are made once, and both lines start from that box.
     */
    private void addAllRelation(TinyDictionaryItemRelationList list,  boolean isRight){
	for(int i = 0 ; i < list.size(); i ++){
            TinyDictionaryItemRelation itemRelation = list.get(i);
            if(!existsRelation(itemRelation.getLeftItemName(),
                               itemRelation.getRightItemName(),
                               itemRelation.getRelationType())){
                if(!exists(itemRelation.getLeftItemName())){
                    super.add(new ItemPiece(itemRelation.getLeftItemName()));
                }
                ItemPiece leftItem = getItemPiece(itemRelation.getLeftItemName());

                if(!exists(itemRelation.getRightItemName())){
                    super.add(new ItemPiece(itemRelation.getRightItemName()));
                }
                ItemPiece rightItem = getItemPiece(itemRelation.getRightItemName());

                if(!existsRelationPiece(leftItem, itemRelation.getLeftType())){
                    super.add(new RelationPiece(leftItem, itemRelation.getLeftType()));
                }
                RelationPiece leftRelation = getRelationPiece(leftItem, itemRelation.getLeftType());

                if(!existsRelationPiece(rightItem, itemRelation.getRightType())){
                    super.add(new RelationPiece(rightItem, itemRelation.getRightType()));
                }
                RelationPiece rightRelation = getRelationPiece(rightItem, itemRelation.getRightType());
                // Lines go to the separate line list through addLine, which is the list
                // getRelationLine scans.
                super.addLine(new ItemRelationPiece(leftRelation,
                                                    rightRelation,
                                                    itemRelation.getRelationType()));
            }
	}
    }

    private boolean exists(String itemName){
        if(getItemPiece(itemName) != null){
            return true;
        }
        return false;
    }

    /**
     * Returns the first ItemPiece whose name equals itemName, or null. Because add keeps names
     * unique, the first match is the only one.
     */
    ItemPiece getItemPiece(String itemName){
        Piece2DList list = getPieceList();
        for(int i = 0 ; i < list.size(); i ++){
            Piece2D piece = get(i);
            if(piece instanceof ItemPiece){
                ItemPiece iPiece = (ItemPiece)piece;
                if(iPiece.getItemName().equals(itemName)){
                    return iPiece;
                }
            }
        }
        return null;
    }
    
    /**
     * As addAllRelation does: the item's RelationPiece for the type, added first when missing.
     */
    RelationPiece loadRelationPiece(String itemName, String relationName){
        ItemPiece itemPiece = getItemPiece(itemName);
        if(!existsRelationPiece(itemPiece, relationName)){
            super.add(new RelationPiece(itemPiece, relationName));
        }
        return getRelationPiece(itemPiece, relationName);
    }

    private boolean existsRelationPiece(ItemPiece itemPiece, String  relationName){
        if(getRelationPiece(itemPiece, relationName) != null){
            return true;
        }
        return false;
    }

    /**
     * Matches by the same ItemPiece object and an equal relation name, so two items can each own a
     * box of the same type.
     */
    private RelationPiece getRelationPiece(ItemPiece itemPiece, String relationName){
        Piece2DList list = getPieceList();
        for(int i = 0 ; i < list.size(); i ++){
            Piece2D piece = get(i);
            if(piece instanceof RelationPiece){
                RelationPiece rPiece = (RelationPiece)piece;
                if(rPiece.getItemrPiece() == itemPiece && rPiece.getRelationName().equals(relationName)){
                    return rPiece;
                }
            }
        }
        return null;
    }

    private boolean existsRelation(String itemNameA, String itemNameB, String relationTypeName){
        if(getRelationLine(itemNameA, itemNameB, relationTypeName) != null){
            return true;
        }
        return false;
    }

    /**
     * Only ItemRelationPiece lines are considered, and their is method decides whether the names
     * and type match.
     */
    private LinePiece getRelationLine(String itemNameA,  String itemNameB, String relationTypeName){
        LinePieceList list = getLineList();
        for(int i = 0 ; i < list.size(); i ++){
            LinePiece piece = list.get(i);
            if(piece instanceof ItemRelationPiece){
                ItemRelationPiece rPiece = (ItemRelationPiece)piece;
                if(rPiece.is(itemNameA, itemNameB, relationTypeName)){
                    return piece;
                }
            }
        }
        return null;
    }

    private boolean existsItemTypePiece(ItemPiece itemPiece,String  anotherItemName){
        if(getItemTypePiece(itemPiece, anotherItemName) != null){
            return true;
        }
        return false;
    }

    /**
     * Same pattern as getRelationPiece: object identity for the target piece, string equality for
     * the parent name.
     */
    private ItemTypePiece  getItemTypePiece(ItemPiece itemPiece,String  anotherItemName){
        Piece2DList list = getPieceList();
        for(int i = 0 ; i < list.size(); i ++){
            Piece2D piece = get(i);
            if(piece instanceof ItemTypePiece){
                ItemTypePiece rPiece =(ItemTypePiece)piece;
                if(rPiece.getTargetPiece() == itemPiece && rPiece.getAnotherItemName().equals(anotherItemName)){
                    return rPiece;
                }
            }
        }
        return null;
    }

    /**
     * The header record is Class, x, y, w and h, each ending in a comma. The piece-list records
     * follow it, then the line-list header "Class=LinePieceList,size=N," and the line records,
     * the last first, so that the load, adding each line at the front, keeps their order.
     */
    public Strings getLoaderData(String dir){
	String text = "Class=" + LOADER_NAME
	    + "," + "x" + "=" + getWorldX()
	    + "," + "y" + "=" + getWorldY()
	    + "," + "w" + "=" + getWorldWidth()
	    + "," + "h" + "=" + getWorldHeight()
	    + ",";
	
	Strings ret = new TinyStrings();
	ret.add(text);
	ret.addAll(getPieceList().getLoaderData(dir));
	ret.add("Class=LinePieceList,size=" + getLineList().size() + ",");
	for(int i = getLineList().size() - 1 ; -1 < i; i --){
	    // Each line is cast to ItemRelationPiece, so any other line type on the list throws
	    // ClassCastException here. With lines L0, L1 and L2, the records come out as L2, L1, L0.
	    ret.addAll(((ItemRelationPiece)getLineList().get(i)).getLoaderData(dir));
	}
	return ret;
    }
    
    public static  DictionaryPaper loadDictionaryPaper(TinyLoaderList list) {
	// The header record is read here, so the list must sit just before it. w and h build the
	// paper, and x and y are set after.
	TinyLoader loader = list.moveNextAndGet();
	double w = loader.getDouble("w");
	double h = loader.getDouble("h");
	DictionaryPaper paper = new DictionaryPaper(w, h);
	paper.setWorldX(loader.getDouble("x"));
	paper.setWorldY(loader.getDouble("y"));
        paper.setPieceList(loadList(list, paper));
        // Lines load after setPieceList, because loadLineList hands dPaper.getPieceList() to
        // LinePieceList.load to find the line ends among the loaded pieces.
        paper.setLineList(loadLineList(list, paper));
	return paper;
    }

    /**
     * The first record gives "size". Each child record is peeked and then stepped back, so the
     * loader that takes it starts at its own header. A type that neither Piece2DList nor ItemPiece
     * accepts adds nothing, and its line is skipped.
     */
    private static Piece2DList  loadList(TinyLoaderList list, DictionaryPaper dPaper){
	TinyLoader loader = list.moveNextAndGet();
	Piece2DList plist = new Piece2DList();
	int count = loader.getInt("size");
	for(int i = 0 ; i < count; i ++){
	    TinyLoader childLoader = list.moveNextAndGet();
	    list.back();
	    Piece2D piece = Piece2DList.load(childLoader, list);
	    if(piece != null){
		plist.add(piece);
	    }else if(ItemPiece.LOADER_NAME.equals(childLoader.getClassType())){
                plist.add(ItemPiece.loadItemPiece(list));
            }else{
                list.moveNextAndGetString();
            }
	}
	return plist;
    }

    private static LinePieceList  loadLineList(TinyLoaderList list, DictionaryPaper dPaper){
	TinyLoader loader = list.moveNextAndGet();
	LinePieceList plist = new LinePieceList();
	int count = loader.getInt("size");
	for(int i = 0 ; i < count; i ++){
	    TinyLoader childLoader = list.moveNextAndGet();
	    list.back();
	    LinePiece line = LinePieceList.load(childLoader, list, dPaper.getPieceList());
	    if(line != null){
		plist.add(line);
	    }else if(ItemRelationPiece.LOADER_NAME.equals(childLoader.getClassType())){
                plist.add(ItemRelationPiece.loadItemRelationPiece(list, dPaper));
            }
	}
	return plist;
    }

}
