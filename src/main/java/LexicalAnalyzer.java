/*
 * Contract for turning an input stream into a token list.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public  interface LexicalAnalyzer {
    public List tokenize (InputStream inStream)
        throws IOException, LexicalException;
    
}
