/*
 * Hand-written scanner that reads characters one at a time and turns them into tokens through
 * TokenFactory, ending the list with an end-of-text token. Lookahead uses the reader's mark and
 * reset. tokenize marks before each character so the scan helpers can rewind to the start of a
 * number or name. Two-character operators mark after the first character so that one extra read
 * can be undone. Whitespace separates tokens and is dropped, and any other unrecognised character
 * aborts the scan with a LexicalException.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.LinkedList;
import java.util.List;

/**
 * Basic Packaging of Lexical Analysis
 * 
 */
public class DefaultLexicalAnalyzer implements LexicalAnalyzer {
    // character array size to track/reset lines
    public static final int PUSH_BACK_SIZE = 80;
    // The character reader buffer
    protected LineNumberReader reader;

    /**
     * Returns tokens in source order, each stamped with the reader's line count at the moment it
     * is created. A new reader is built per call, but it lives in an instance field, so calls on
     * one analyzer must not overlap.
     */
    public List tokenize(InputStream input) 
    throws IOException, LexicalException 
    {
        // setup the input
        reader = new LineNumberReader(new InputStreamReader(input),
                                      PUSH_BACK_SIZE);
        reader.setLineNumber(1); // first line is line 1
        
        // Token list
        List tokenList = new LinkedList();
        
        // peek handling
        TokenFactory.Token token = null;
        int chr = 0;
        
        do {
            // Marks the token's first character so scanIntegerLiteral and scanIdentifier can reset
            // back to it. Only this one character is read before they reset, well within the
            // limit.
            reader.mark(PUSH_BACK_SIZE);
            chr = reader.read();
            
            if(chr == -1) // no more
            {
                token = TokenFactory.createEOT(reader.getLineNumber());
            } 
            else if(chr == '+') 
            {
                // A limit of 1 suffices because only the single lookahead character may need to be
                // undone.
                reader.mark(1); // track '+'
                chr = reader.read(); // lookahead
                if(chr == '+')
                {
                    // Both characters are consumed, so "+++" lexes as "++" followed by "+".
                    token = TokenFactory.createToken("++",reader.getLineNumber());
                }
                else if(chr == '=') {
                    token = TokenFactory.createToken("+=",reader.getLineNumber());
                } 
                else {
                    reader.reset(); // roll-back to '+'
                    // Restoring chr matters when the lookahead hit end of input, because a
                    // leftover -1 would end the loop before the end token is added. Example: for
                    // "a+" the lookahead reads -1, chr becomes '+', and the next pass reads -1 and
                    // adds the end token.
                    chr = '+';
                    token = TokenFactory.createToken("+",reader.getLineNumber());
                }
            } 
            else if(chr == '-') 
            {
                reader.mark(1);
                chr = reader.read(); // lookahead
                if(chr == '-') {
                    token = TokenFactory.createToken("--",reader.getLineNumber());
                } 
                else if(chr == '=') {
                    token = TokenFactory.createToken("-=",reader.getLineNumber());
                } 
                else {
                    reader.reset();
                    chr = '-';
                    token = TokenFactory.createToken("-",reader.getLineNumber());
                }
            } 
            else if(chr == '>') 
            {
                // These operators combine only with '=', so ">>" lexes as two '>' tokens.
                reader.mark(1);
                chr = reader.read();
                if(chr == '=') {
                    token = TokenFactory.createToken(">=",reader.getLineNumber());
                } 
                else {
                    reader.reset();
                    chr = '>';
                    token = TokenFactory.createToken(">",reader.getLineNumber());
                }
            } 
            else if(chr == '<') 
            {
                reader.mark(1);
                chr = reader.read();
                if(chr == '=') {
                    token = TokenFactory.createToken("<=",reader.getLineNumber());
                } 
                else {
                    reader.reset();
                    chr = '<';
                    token = TokenFactory.createToken("<",reader.getLineNumber());
                }
            } 
            else if(chr == '=') 
            {
                reader.mark(1);
                chr = reader.read();
                if(chr == '=') {
                    token = TokenFactory.createToken("==",reader.getLineNumber());
                } 
                else {
                    reader.reset();
                    chr = '=';
                    token = TokenFactory.createToken("=",reader.getLineNumber());
                }
            } 
            else if(chr == '!') {
                reader.mark(1);
                chr = reader.read();
                if(chr == '=') {
                    token = TokenFactory.createToken("!=",reader.getLineNumber());
                } 
                else {
                    reader.reset();
                    chr = '!';
                    token = TokenFactory.createToken("!",reader.getLineNumber());
                }
            } 
            else if(chr == '*') {
                token = TokenFactory.createToken("*",reader.getLineNumber());
            } 
            else if(chr == '/') {
                token = TokenFactory.createToken("/",reader.getLineNumber());
            }
            else if(chr == ':') {
                token = TokenFactory.createToken(":",reader.getLineNumber());
            }
            else if(chr == ',') {
                token = TokenFactory.createToken(",",reader.getLineNumber());
            }
            else if(chr == ';') {
                token = TokenFactory.createToken(";",reader.getLineNumber());
            }
            else if(chr == '(') {
                token = TokenFactory.createToken("(",reader.getLineNumber());
            }
            else if(chr == ')') {
                token = TokenFactory.createToken(")",reader.getLineNumber());
            }
            else if(chr == '{') {
                token = TokenFactory.createToken("{",reader.getLineNumber());
            }
            else if(chr == '}') {
                token = TokenFactory.createToken("}",reader.getLineNumber());
            }
            else if(Character.isDigit((char)chr)) {
                token = TokenFactory.createToken(scanIntegerLiteral(),reader.getLineNumber());
            } 
            else if(Character.isJavaIdentifierStart((char)chr)) {
                token = TokenFactory.createToken(scanIdentifier(),reader.getLineNumber());
            } 
            else if(Character.isWhitespace((char)chr)) {
                // do nothing for whitespace characters
                token = null;
            } 
            else {
                // The exception leaves tokenize, so the caller receives none of the tokens found
                // so far.
                throw new LexicalException("unknown character: " + (char)chr,reader.getLineNumber());
            }
            
            if(token != null)
                tokenList.add(token);
            
        } while(chr != -1);
        
        // free the buffer
        reader = null;
        
        return tokenList;
    }

    /**
     * Re-reads the literal from the mark set in tokenize, marking before every character so the
     * final reset un-reads only the first non-digit. Example: "42;" returns "42" and leaves ';' as
     * the next character tokenize reads.
     */
    protected String scanIntegerLiteral() throws IOException {
        reader.reset();
        int chr = -1;
        StringBuffer stringBuf = new StringBuffer();
        
        do {
            reader.mark(PUSH_BACK_SIZE);
            chr = reader.read();
            
            if((chr != -1) && Character.isDigit((char)chr)) {
                stringBuf.append((char)chr);
            }
            else {
                // Setting chr to -1 only stops the loop; the real character is un-read by the
                // reset below.
                chr = -1;
            }
            
        } while(chr != -1);
        
        reader.reset();
        
        return stringBuf.toString();
    }

    /**
     * Uses the same rewind-and-rescan as scanIntegerLiteral but keeps Java identifier-part
     * characters, so "x1_y;" yields "x1_y" and leaves ';' unread.
     */
    protected String scanIdentifier() throws IOException {
        reader.reset();
        int chr = -1;
        StringBuffer stringBuf = new StringBuffer();
        
        do {
            reader.mark(PUSH_BACK_SIZE);
            chr = reader.read();
            
            if(Character.isJavaIdentifierPart((char)chr)) {
                stringBuf.append((char)chr);
            }
            else {
                chr = -1;
            }
            
        } while(chr != -1);
        
        reader.reset();
        
        return stringBuf.toString();
    }
}
