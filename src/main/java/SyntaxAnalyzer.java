/*
 * Parser contract: set the token list first, then build the tree.
 */
import java.util.List;

public interface SyntaxAnalyzer {
    public void setTokenList (List tokens);
    public ASTNode parseProgram () throws SyntaxException;
}
