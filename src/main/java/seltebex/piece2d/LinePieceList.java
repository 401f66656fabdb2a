package seltebex.piece2d;

import java.util.ArrayList;
import java.util.List;

import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.piece2d.piece.LabeledLinePiece;
import seltebex.piece2d.piece.SimpleLinePiece;

/**
 * Lines are kept newest first, because add inserts at index 0.
 */
public class LinePieceList
{
    private List _list = new ArrayList();

    public int size()
    {
        return _list.size();
    }
    public LinePiece get(int index)
    {
        return (LinePiece)_list.get( index );
    }
    public void add(LinePiece piece)
    {
        // Paper draws lines from the last index down to 0, so the line added most recently is
        // painted last and ends up on top.
        _list.add( 0, piece );
    }
    public int getIndex(LinePiece piece)
    {
        for(int i = 0; i < _list.size(); ++i)
        {
            LinePiece o = get(i);
            // Matches by identity, not by equals.
            if(o == piece)
                return i;
        }
        return -1;
    }
    public void remove(int index)
    {
        _list.remove( index );
    }
    public void remove(LinePiece piece)
    {
        int index = getIndex(piece);
        // Removing a line that is not in the list does nothing.
        if(index == -1)
            return;
        remove( index );
    }
    
    /**
     * Reads the header "Class=LinePieceList,size=N," and the line records after it, as
     * Piece2DList.load does. A line with an end not among the pieces, or of a type with no
     * loader, is skipped.
     */
    public static LinePieceList load(TinyLoaderList list, Piece2DList pieces)
    {
        LinePieceList lines = new LinePieceList();
        int count = list.moveNextAndGet().getInt( "size" );
        for(int i = 0; i < count; i++)
        {
            TinyLoader loader = list.moveNextAndGet();
            list.back();
            LinePiece line = load( loader, list, pieces );
            if( line == null )
                list.moveNextAndGetString();
            else if( line.getFrom() != null && line.getTo() != null )
                lines.add( line );
        }
        return lines;
    }

    public static LinePiece load(TinyLoader currentLoader, TinyLoaderList list, Piece2DList pieces)
    {
        if( currentLoader.getClassType().equals( SimpleLinePiece.LOADER_NAME ) )
        {
            return SimpleLinePiece.load( list, pieces );
        }
        if( currentLoader.getClassType().equals( LabeledLinePiece.LOADER_NAME ) )
        {
            return LabeledLinePiece.loadLabeledLinePiece( list, pieces );
        }
        // Any other class type yields null, and the caller must handle that.
        return null;
    }
}
