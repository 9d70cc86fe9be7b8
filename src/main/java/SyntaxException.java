/**
 * Parse error tied to the offending token; the message adds that token's line and spelling.
 */
public class SyntaxException extends Exception {
    protected TokenFactory.Token token;
    SyntaxException(TokenFactory.Token t, String msg) {
	super(msg);
	token = t;
    }
    public String getMessage() {
	return super.getMessage() + " at line: " +
	    token.getLineno() + " near: " + token.getSpelling();
    }
}
