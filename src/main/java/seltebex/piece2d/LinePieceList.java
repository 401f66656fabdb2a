package seltebex.piece2d;

import java.util.ArrayList;
import java.util.List;

import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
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
    
    public static LinePiece load(TinyLoader currentLoader, TinyLoaderList list)
    {
        if( currentLoader.getClassType().equals( SimpleLinePiece.LOADER_NAME ) )
        {
            return SimpleLinePiece.load( list );
        }
        // Any class type other than SimpleLinePiece yields null, and the caller must handle that.
        return null;
    }
}
