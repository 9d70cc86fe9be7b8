/*
 * Checks DefaultLexicalAnalyzer on in-memory UTF-8 text. The tests cover the token type sequence,
 * spellings and line numbers, the trailing EOT token after an operator at end of input, and the
 * LexicalException message for an unknown character.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;

public class DefaultLexicalAnalyzerTest implements TOKConstants {

    private List tokenize(String text) throws Exception {
        return new DefaultLexicalAnalyzer().tokenize(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    private TokenFactory.Token token(List tokens, int i) {
        return (TokenFactory.Token)tokens.get(i);
    }

    @Test
    public void tokenizesKeywordsIdentifiersLiteralsAndOperators() throws Exception {
        List tokens = tokenize("program While\n x1 42\n\n"
            + "+ ++ += - -- -= > >= < <= = == ! != * / : , ; ( ) { }");
        int[] types = {TOK_PROGRAM, TOK_WHILE, TOK_IDENTIFIER, TOK_INT_LITERAL,
            TOK_PLUS, TOK_INCREMENT_1, TOK_INCREMENT_X, TOK_MINUS, TOK_DECREMENT_1, TOK_DECREMENT_X,
            TOK_GT, TOK_GTE, TOK_LT, TOK_LTE, TOK_ASSIGN, TOK_EQ, TOK_NOT, TOK_NEQ,
            TOK_MUL, TOK_DIV, TOK_COLON, TOK_COMMA, TOK_SEMICOLON,
            TOK_OPEN_PAR, TOK_CLOSE_PAR, TOK_BLOCKBEGIN, TOK_BLOCKEND, TOK_EOT};
        assertEquals(types.length, tokens.size());
        for(int i = 0; i < types.length; i++)
            assertEquals("token " + i, types[i], token(tokens, i).getType());
        assertEquals("While", token(tokens, 1).getSpelling());
        assertEquals("42", token(tokens, 3).getSpelling());
        assertEquals(1, token(tokens, 0).getLineno());
        assertEquals(2, token(tokens, 2).getLineno());
        assertEquals(4, token(tokens, 4).getLineno());
    }

    @Test
    public void endsInEOTAfterATrailingOperator() throws Exception {
        // Each of these can begin a two-character operator. At end of input the lexer must still
        // emit it alone, giving three tokens: a, the operator, EOT.
        String[] ops = {"+", "-", ">", "<", "=", "!"};
        for(int i = 0; i < ops.length; i++) {
            List tokens = tokenize("a " + ops[i]);
            assertEquals(ops[i], 3, tokens.size());
            assertEquals(ops[i], token(tokens, 1).getSpelling());
            assertEquals(ops[i], TOK_EOT, token(tokens, 2).getType());
        }
    }

    @Test
    public void reportsAnUnknownCharacterWithItsLine() throws Exception {
        try {
            tokenize("PROGRAM p\n\n ?");
            fail("no LexicalException");
        } catch(LexicalException e) {
            assertEquals("unknown character: ? at line: 3", e.getMessage());
        }
    }
}
