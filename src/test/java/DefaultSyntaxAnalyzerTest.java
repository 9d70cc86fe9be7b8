/*
 * Checks DefaultSyntaxAnalyzer on token lists produced by DefaultLexicalAnalyzer, so each case
 * runs both stages. Tests walk the returned ASTNode tree by child index and token spelling, or
 * assert that a SyntaxException message begins with an expected text. Single statements are
 * wrapped in a minimal program so only the statement's subtree is examined.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class DefaultSyntaxAnalyzerTest implements ASTConstants {

    private ASTNode parse(String text) throws Exception {
        SyntaxAnalyzer parser = new DefaultSyntaxAnalyzer();
        // The token list must be set before parseProgram is called.
        parser.setTokenList(new DefaultLexicalAnalyzer().tokenize(
            new ByteArrayInputStream(text.getBytes("UTF-8"))));
        return parser.parseProgram();
    }

    /** Parses one statement in a minimal program and returns its node. */
    private ASTNode statement(String stmt) throws Exception {
        ASTNode program = parse("PROGRAM p DECLARE { a : int } RUN { " + stmt + " }");
        // Child 2 of the program is the RUN statement list, and its child 0 is the single
        // statement.
        return (ASTNode)program.getChildAt(2).getChildAt(0);
    }

    private ASTNode child(ASTNode node, int i) {
        return (ASTNode)node.getChildAt(i);
    }

    private String spelling(ASTNode node) {
        return node.getToken().getSpelling();
    }

    private void assertSyntaxError(String text, String expected) throws Exception {
        try {
            parse(text);
            fail("no SyntaxException for: " + text);
        } catch(SyntaxException e) {
            // Only the prefix is checked, so the message may carry more detail after it; the
            // message also serves as the failure text.
            assertTrue(e.getMessage(), e.getMessage().startsWith(expected));
        }
    }

    @Test
    public void multiplicationBindsTighterAndOperatorsAssociateLeft() throws Exception {
        // Child 1 of the assignment is its right side, a + (b * c), so + is the root and * its
        // right child.
        ASTNode sum = child(statement("x = a + b * c"), 1);
        assertEquals("+", spelling(sum));
        assertEquals("a", spelling(child(sum, 0)));
        assertEquals("*", spelling(child(sum, 1)));
        assertEquals("c", spelling(child(child(sum, 1), 1)));

        // a - b - c must group as (a - b) - c: the inner - is the left child and c the right.
        ASTNode diff = child(statement("x = a - b - c"), 1);
        assertEquals("-", spelling(diff));
        assertEquals("-", spelling(child(diff, 0)));
        assertEquals("a", spelling(child(child(diff, 0), 0)));
        assertEquals("c", spelling(child(diff, 1)));
    }

    @Test
    public void parsesEachStatementForm() throws Exception {
        ASTNode ifThen = statement("if a < 1 then x = 1");
        assertEquals(AST_IF_THEN_ELSE, ifThen.getAstTag());
        // Both forms share AST_IF_THEN_ELSE; the else branch adds a third child.
        assertEquals(2, ifThen.getChildCount());
        assertEquals(3, statement("if a then x = 1 else x = 2").getChildCount());

        ASTNode loop = statement("for i = 1 to n do x = i");
        assertEquals(AST_FOR_TO_DO, loop.getAstTag());
        // The children in order are the loop variable, start value, end value and body.
        assertEquals("i", spelling(child(loop, 0)));
        assertEquals("1", spelling(child(loop, 1)));
        assertEquals("n", spelling(child(loop, 2)));
        assertEquals(AST_ASSIGN, child(loop, 3).getAstTag());

        // A braced block becomes a nested statement list. Child 1 of the while is its body x = -x,
        // whose child 1 is the unary minus.
        ASTNode block = statement("{ x = 1; while x do x = -x }");
        assertEquals(AST_STATEMENT_LIST, block.getAstTag());
        assertEquals(2, block.getChildCount());
        assertEquals(AST_WHILE_DO, child(block, 1).getAstTag());
        assertEquals(AST_UNARY_OP, child(child(child(block, 1), 1), 1).getAstTag());
    }

    @Test
    public void declarationHoldsItsNamesThenTheTypeName() throws Exception {
        // Declarations are separated by ;, so a, b : int and c : bool give two children.
        ASTNode decls = child(parse("PROGRAM p DECLARE { a, b : int; c : bool } RUN { a = 1 }"), 1);
        assertEquals(2, decls.getChildCount());
        ASTNode first = child(decls, 0);
        assertEquals(AST_DECLARATION, first.getAstTag());
        // Each declaration node carries the : token, with the declared names first and the type
        // name last: a, b, int.
        assertEquals(":", spelling(first));
        assertEquals(3, first.getChildCount());
        assertEquals("b", spelling(child(first, 1)));
        assertEquals("int", spelling(child(first, 2)));
    }

    @Test
    public void rejectsAMissingProgramAnEmptyDeclareAndTrailingInput() throws Exception {
        assertSyntaxError("DECLARE { a : int } RUN { a = 1 }", "Expected PROGRAM here");
        // DECLARE needs at least one declaration, so } is rejected where a name should start.
        assertSyntaxError("PROGRAM p DECLARE { } RUN { a = 1 }", "Expected IDENTIFIER here");
        // Any token after the closing brace of the RUN block is an error.
        assertSyntaxError("PROGRAM p DECLARE { a : int } RUN { a = 1 } a", "Expected no more input");
    }
}
