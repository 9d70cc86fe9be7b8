/*
 * Recursive-descent parser that walks the lexer's token list once, left to right, and builds an
 * ASTNode tree. currentIndex and currentToken form the cursor every method shares. Each parse
 * method starts on the first token of its construct, advances with accept or acceptIt, and returns
 * with currentToken on the first token after it. A single token of lookahead picks between
 * alternatives, and the first unexpected token raises a SyntaxException with no recovery.
 */
import java.util.List;

public class DefaultSyntaxAnalyzer implements SyntaxAnalyzer,ASTConstants,TOKConstants {
    /**
     * setTokenList and acceptIt keep currentToken equal to tokens.get(currentIndex).
     */
    protected List tokens;
    protected TokenFactory.Token currentToken;
    protected int currentIndex = 0;

    // Maintains table with a reference
    public synchronized void setTokenList(List tokens) {
        // The list is kept by reference and the cursor reset, so the analyzer can parse another
        // list. get(0) needs a non-empty list; the lexer's output always ends with an end token.
        this.tokens = tokens;
        currentIndex = 0;
        currentToken = (TokenFactory.Token)tokens.get(currentIndex);
    }

    /**
     * Consumes the current token only if it has the given type. The error shows the expected type
     * as its TOK number, for example "Expected: 33 here." for DECLARE.
     */
    void accept(int tokenType) throws SyntaxException {
        if(currentToken.getType() == tokenType) {
            acceptIt();
        } else
            throw new SyntaxException(currentToken,"Expected: " +
                                      tokenType + " here.");
    }

    /**
     * Advances with no check, so callers test the type first. Moving past the last element makes
     * List.get throw, so the final end token must only be inspected, never accepted.
     */
    void acceptIt() {
        currentIndex++;
        currentToken = (TokenFactory.Token)tokens.get(currentIndex);
    }
    
    // Program -> PROGRAM Identifier DECLARE "{" DeclarationList "}" RUN "{" StatementList "}"
    public synchronized ASTNode parseProgram() throws SyntaxException {
        
        if(currentToken.getType() == TOK_PROGRAM) {
            // The PROGRAM token labels the root.
            ASTNode tree = new ASTNode(currentToken,AST_PROGRAM);
            
            acceptIt();
            ASTNode id = parseIdentifier();
            accept(TOK_DECLARE);
            accept(TOK_BLOCKBEGIN);
                ASTNode dl = parseDeclarationList();
            accept(TOK_BLOCKEND);
            accept(TOK_RUN);
            accept(TOK_BLOCKBEGIN);
                ASTNode sl = parseStatementList();
            accept(TOK_BLOCKEND);
            
        
            // The tree is assembled only after this check, so any token after the final '}' fails
            // the whole parse.
            if(currentToken.getType() != TOK_EOT)
                throw new SyntaxException(currentToken,"Expected no more input after end of run block.");
            

            // The root's children sit at fixed positions: 0 is the name, 1 the declaration list
            // and 2 the statement list.
            tree.add(id); //identifier
            tree.add(dl); //declaration list
            tree.add(sl); //statement list
            
            return tree;
        } else {
            throw new SyntaxException(currentToken, 
                        "Expected PROGRAM here");
        }
    }
    
    //    <variable> ::= <identifier>
    protected ASTNode parseVariable() throws SyntaxException {
        return parseIdentifier();
    }

    // <Identifier> ::= <letter> (<letter>|<digit)*
    // Terminal
    protected ASTNode parseIdentifier() throws SyntaxException {
        if(currentToken.getType() == TOK_IDENTIFIER) {
            ASTNode tree = new ASTNode(currentToken,AST_IDENTIFIER); // create node with current token
            acceptIt();
            return tree;
        } else throw new SyntaxException(currentToken,"Expected IDENTIFIER here.");
    }
    
  //  <declaration seq> ::= <declaration> (";" <declaration>)*
    protected ASTNode parseDeclarationList() throws SyntaxException {
        // The list node carries the first declaration's first token. Semicolons separate
        // declarations rather than end them, so a ';' just before '}' makes parseDeclaration fail
        // on '}'.
        ASTNode tree = new ASTNode(currentToken,AST_DECLARATION_LIST);
        ASTNode dcl = parseDeclaration();
        tree.add(dcl);
        
        while(currentToken.getType() == TOK_SEMICOLON) {
            acceptIt();
            dcl = parseDeclaration();
            tree.add(dcl);
        }
        return tree;
    }
    
    //<declaration> ::= Identifier ("," Identifier)* ":" Identifier
    protected ASTNode parseDeclaration() throws SyntaxException {
        // The token stays null until the colon is found and then becomes the ':' token. Children
        // are the declared names followed by the type name, so "a, b : int" gives a, b, int.
        ASTNode tree = new ASTNode(null,AST_DECLARATION);
        
        tree.add(parseIdentifier());
        while(currentToken.getType() == TOK_COMMA) {
            acceptIt();
            tree.add(parseIdentifier());
        }

        if(currentToken.getType() == TOK_COLON) {
            tree.setToken(currentToken);
            acceptIt();
            // Checked separately so that a missing type gets its own message instead of
            // parseIdentifier's.
            if(currentToken.getType() == TOK_IDENTIFIER) {
                tree.add(parseIdentifier());
            } else throw new SyntaxException(currentToken, 
                                             "Expected typedenoter here.");
        } else throw new SyntaxException(currentToken,"Expected : here.");
        
        return tree;
    }
    
    //<StatementList> ::= <Statement> (";" <Statement>)*
    protected ASTNode parseStatementList() throws SyntaxException {
        // As with declarations, ';' separates statements rather than ending them.
        ASTNode tree = new ASTNode(currentToken,AST_STATEMENT_LIST);
        ASTNode stmt = parseStatement();
        tree.add(stmt);

        while(currentToken.getType() == TOK_SEMICOLON) {
            acceptIt();
            stmt = parseStatement();
            tree.add(stmt);
        }

        return tree;
    }
    
    //Statement> ::= <Assignment> | <IfThenElseStatement> | <WhileDoStatement> | <ForToDoStatement> | BlockStatement
    protected ASTNode parseStatement() throws SyntaxException {
        ASTNode stmt = null;
        // The first token alone picks the statement kind, and an identifier always begins an
        // assignment.
        if(currentToken.getType() == TOK_IDENTIFIER) {
            stmt = parseAssignment();
        }else if(currentToken.getType() == TOK_IF) {
            stmt = parseIfThenElse();
        }
        else if(currentToken.getType() == TOK_WHILE) {
            stmt = parseWhileDo();
        }
        else if(currentToken.getType() == TOK_FOR) {
            stmt = parseForToDo();
        }
        else if(currentToken.getType() == TOK_BLOCKBEGIN) {
            // Braces produce no node of their own; the block comes back as a nested
            // STATEMENT_LIST, so { x = 1; y = 2 } becomes one child holding two statements.
            acceptIt();
            
            stmt = parseStatementList();//Block 
            
            accept(TOK_BLOCKEND);
            
            
        }
        else {
            throw new SyntaxException(currentToken,
                                      "Expected STATEMENT here.");
        }

        return stmt;
    }
    
    //<Assignment> ::= <variable> "=" <expression>
    protected ASTNode parseAssignment() throws SyntaxException {
        ASTNode var = parseVariable();

        if(currentToken.getType() == TOK_ASSIGN) {
            // The '=' token labels the node; the children are the target variable, then the value.
            ASTNode tree = new ASTNode(currentToken,AST_ASSIGN);
            acceptIt();
            ASTNode expr = parseExpression();

            tree.add(var);
            tree.add(expr);
            return tree;
        }
        else throw new SyntaxException(currentToken, "Expected <var> = <expr> here.");
    }
    
    //    <expression> ::= <term> <termexpr>
    protected ASTNode parseExpression() throws SyntaxException {
        ASTNode tree = parseTerm();
        // Each pass wraps the tree so far as the left child, which makes chains left-associative.
        // Comparisons share this level with + and -, so "a < b + c" becomes ((a < b) + c) and "a -
        // b - c" becomes ((a - b) - c).
        while(isLowOp(currentToken)) {
            ASTNode bop = parseBinaryOp();
            bop.add(tree);
            bop.add(parseTerm());
            tree = bop;
        }
        return tree;
    }
    
    /**
     * These are the operators taken by parseExpression's loop, one level looser than those in
     * isHighOp.
     */
    public boolean isLowOp(TokenFactory.Token t) {
        int tt = t.getType();
        return tt == TOK_PLUS  ||
            tt == TOK_MINUS  ||
            tt == TOK_EQ     ||
            tt == TOK_NEQ    ||
            tt == TOK_GT ||
            tt == TOK_LT ||
            tt == TOK_GTE ||
            tt == TOK_LTE;
    }
    
    //<term> ::= <factor><FactorExpression>
    protected ASTNode parseTerm() throws SyntaxException {
        ASTNode factor = parseFactor();
        // * and / bind tighter because each operand of a low operator is a whole term, so "a + b *
        // c" gives (a + (b * c)). This loop is also left-associative: "a / b * c" gives ((a / b) *
        // c).
        while(isHighOp(currentToken)) {
            ASTNode bop = parseBinaryOp();
            bop.add(factor);
            factor = parseFactor();
            bop.add(factor);
            factor = bop;
        }
        return factor;
    }

    public boolean isHighOp(TokenFactory.Token t) {
        int tt = t.getType();
        return (tt == TOK_MUL ||
                tt == TOK_DIV  );
                
    }

    //    <factor> ::= "(" <expression> ")"
    //               | <integer literal>
    //               | <boolean literal>
    //               | <unary op> <factor>
    //               | <variable>
    protected ASTNode parseFactor() throws SyntaxException {
        ASTNode tree = null;
        // Parentheses only steer grouping and leave no node in the tree.
        if(currentToken.getType() == TOK_OPEN_PAR) {
            acceptIt();
            tree = parseExpression();
            accept(TOK_CLOSE_PAR);
        }
        else if(currentToken.getType() == TOK_INT_LITERAL) {
            
            tree = parseIntLiteral();
        }
        else if(currentToken.getType() == TOK_TRUE ||
                currentToken.getType() == TOK_FALSE) {
            
            tree = parseBooleanLiteral();
        }
        else if(isUnaryOp(currentToken)) {
            tree = parseUnaryOp();
            
            tree.add(parseFactor());
        }
        else if(currentToken.getType() == TOK_IDENTIFIER)
            tree = parseVariable();
        else
            throw new SyntaxException(currentToken, "expected '(', literal or unary operator");
        return tree;
    }
    
    /**
     * + and - are also in the binary sets; position decides, because parseFactor asks here only
     * where an operand must begin.
     */
    public boolean isUnaryOp(TokenFactory.Token t) {
        int tt = t.getType();
        return  tt == TOK_PLUS ||
                tt == TOK_MINUS ||
                tt == TOK_NOT ||
                tt == TOK_COMPLEMENT;
    }
    
    /**
     * Returns a childless node for the operator token; parseFactor adds the operand.
     */
    protected ASTNode parseUnaryOp() throws SyntaxException {
        ASTNode tree = new ASTNode(currentToken,AST_UNARY_OP);
        if(isUnaryOp(currentToken))
            acceptIt();
        else
            throw new SyntaxException(currentToken,"Expected unary operator here.");
        return tree;
    }
    
    /**
     * Also admits AND and OR, beyond isLowOp and isHighOp; it only guards parseBinaryOp.
     */
    public boolean isBinaryOp(TokenFactory.Token t) {
        int tt = t.getType();
        return  tt == TOK_PLUS ||
            tt == TOK_MINUS ||
            tt == TOK_MUL ||
            tt == TOK_DIV ||
            tt == TOK_AND ||
            tt == TOK_OR  ||
            tt == TOK_EQ  ||
            tt == TOK_NEQ ||
            tt == TOK_GT ||
            tt == TOK_LT ||
            tt == TOK_GTE ||
            tt == TOK_LTE; 
			
    }
    
    /**
     * Returns a leaf for the operator; parseExpression and parseTerm add the left operand and then
     * the right.
     */
    protected ASTNode parseBinaryOp() throws SyntaxException {
        ASTNode tree = new ASTNode(currentToken,AST_BINARY_OP);

        if(isBinaryOp(currentToken))
            acceptIt();
        else
            throw new SyntaxException(currentToken,
                                      "Expected binary operator here.");
        return tree;
    }
    /**
     * Leaf node holding the literal token; no value is computed here.
     */
    protected ASTNode parseBooleanLiteral() throws SyntaxException {
        ASTNode tree = new ASTNode(currentToken,AST_BOOLEAN_LITERAL);

        if(currentToken.getType() == TOK_TRUE ||
           currentToken.getType() == TOK_FALSE)
            acceptIt();
        else
            throw new SyntaxException(currentToken,"Expected boolean literal here.");

        return tree;
    }
    protected ASTNode parseIntLiteral() throws SyntaxException {
        ASTNode tree = new ASTNode(currentToken,AST_INT_LITERAL);

        if((currentToken.getType() == TOK_INT_LITERAL) )
            acceptIt();
        else
            throw new SyntaxException(currentToken,
                                      "Expected integer literal here.");

        return tree;
    }
    
    
    // IfThenElse: "if" <expr> "then" <statement> ("else" <statement>)?
    
    protected ASTNode parseIfThenElse() throws SyntaxException {
        // The IF token labels a node holding the condition and the then-branch, plus a third child
        // only when an else branch follows.
        ASTNode tree = new ASTNode(currentToken,AST_IF_THEN_ELSE);
        
        accept(TOK_IF);
        ASTNode expr = parseExpression();
        accept(TOK_THEN);
        ASTNode stmt = parseStatement();
        tree.add(expr);
        tree.add(stmt);
        // An else binds to the nearest if. In "if a then if b then x = 1 else x = 2" the inner
        // call sees ELSE first, so the outer if keeps two children.
        if(currentToken.getType() == TOK_ELSE) {
            acceptIt();
            stmt = parseStatement();
            tree.add(stmt);
        }
        
        return tree;
    }
    
    // "for" <var> "=" <expr> "to" <expr> "do" <statement>
    
    
    protected ASTNode parseForToDo() throws SyntaxException {
        // There are always four children, in order: loop variable, start value, limit, body. The
        // '=', TO and DO tokens are not kept.
        ASTNode tree = new ASTNode(currentToken, AST_FOR_TO_DO);
        
        accept(TOK_FOR);
        ASTNode var = parseVariable();
        accept(TOK_ASSIGN);
        ASTNode expr = parseExpression();
        accept(TOK_TO);
        ASTNode limit = parseExpression();
        accept(TOK_DO);
        ASTNode stmt = parseStatement();
        tree.add(var);
        tree.add(expr);
        tree.add(limit);
        tree.add(stmt);
        return tree;
    }
    
    //Expressions: "while" <expression> "do" <statement>
    
    protected ASTNode parseWhileDo() throws SyntaxException {
        // Two children: the condition, then the body.
        ASTNode tree = new ASTNode(currentToken,AST_WHILE_DO);
        accept(TOK_WHILE);
        ASTNode expr = parseExpression();
        accept(TOK_DO);
        ASTNode stmt = parseStatement();
        tree.add(expr);
        tree.add(stmt);
        return tree;
    }
}
