/**
 * Turns a lexeme that has already been split out of the source into a Token holding its spelling,
 * a type constant from TOKConstants and its line number. createToken compares the whole string
 * against fixed operator, punctuation and keyword spellings, and falls back on the first character
 * for integer literals and identifiers. Anything else raises LexicalException, while createEOT
 * builds the end marker directly.
 */
public class TokenFactory
	implements TOKConstants {

	/**
	 * Outside callers only get getters; the protected constructor leaves creation to the factories
	 * here, this package and subclasses.
	 */
	public static class Token {
		protected String spelling;
		protected int type;
		/**
		 * Kept as long, although both factories take an int line number, which widens on
		 * assignment.
		 */
		protected long lineno;

		protected Token(String spelling, int type, long lineno) {
			this.spelling = spelling;
			this.type = type;
			this.lineno = lineno;
		}

		public String getSpelling() {
			return spelling;
		}
		public int getType() {
			return type;
		}
		public long getLineno() {
			return lineno;
		}
		public String toString() {
			return spelling + " [" + type + "] " + " line= " + lineno;
		}
	}

	/**
	 * The spelling "EOT" goes straight to TOK_EOT and skips createToken, so an identifier spelled
	 * EOT still gets TOK_IDENTIFIER.
	 */
	public static Token createEOT(int _lineno) {
		return new Token("EOT",TOK_EOT,_lineno);
	}

	public static Token createToken(String s, int _lineno) throws LexicalException {
		// map the spelling to its numeric token type
		int t = -1;
		// The match is on the whole string, so "+=" is one token only if the caller passes it as
		// one string. Keywords match in any case: "while" gives TOK_WHILE. They are tested before
		// the identifier fallback, so "IF" never becomes an identifier. The fallbacks test only
		// the first character, so "12ab" is an int literal and "_x" an identifier. An empty string
		// reaches charAt(0) and throws StringIndexOutOfBoundsException.
		if (s.equalsIgnoreCase("+")) t = TOK_PLUS;
		else if (s.equalsIgnoreCase("++")) t = TOK_INCREMENT_1;
		else if (s.equalsIgnoreCase("+=")) t = TOK_INCREMENT_X;
		else if (s.equalsIgnoreCase("-")) t = TOK_MINUS;
		else if (s.equalsIgnoreCase("--")) t = TOK_DECREMENT_1;
		else if (s.equalsIgnoreCase("-=")) t = TOK_DECREMENT_X;
		else if (s.equalsIgnoreCase("*")) t = TOK_MUL;
		else if (s.equalsIgnoreCase("/")) t = TOK_DIV;
		else if (s.equalsIgnoreCase("PROGRAM")) t = TOK_PROGRAM;
		else if (s.equalsIgnoreCase("DECLARE")) t = TOK_DECLARE;
		else if (s.equalsIgnoreCase("{")) t = TOK_BLOCKBEGIN;
		else if (s.equalsIgnoreCase("}")) t = TOK_BLOCKEND;
		else if (s.equalsIgnoreCase("WHILE")) t = TOK_WHILE;
		else if (s.equalsIgnoreCase("DO")) t = TOK_DO;
		else if (s.equalsIgnoreCase("FOR")) t = TOK_FOR;
		else if (s.equalsIgnoreCase("TO")) t = TOK_TO;
		else if (s.equalsIgnoreCase("DOWNTO")) t = TOK_DOWNTO;
		else if (s.equalsIgnoreCase("STEP")) t = TOK_STEP;
		else if (s.equalsIgnoreCase("IF")) t = TOK_IF;
		else if (s.equalsIgnoreCase("THEN")) t = TOK_THEN;
		else if (s.equalsIgnoreCase("ELSE")) t = TOK_ELSE;
		else if (s.equalsIgnoreCase("TYPE")) t = TOK_TYPE;
		else if (s.equalsIgnoreCase("RECORD")) t = TOK_RECORD;
		else if (s.equalsIgnoreCase("=")) t = TOK_ASSIGN;
		else if (s.equalsIgnoreCase("==")) t = TOK_EQ;
		else if (s.equalsIgnoreCase("!=")) t = TOK_NEQ;
		else if (s.equalsIgnoreCase(">")) t = TOK_GT;
		else if (s.equalsIgnoreCase("<")) t = TOK_LT;
		else if (s.equalsIgnoreCase(">=")) t = TOK_GTE;
		else if (s.equalsIgnoreCase("<=")) t = TOK_LTE;
		else if (s.equalsIgnoreCase("&&")) t = TOK_CONDAND;
		else if (s.equalsIgnoreCase("||")) t = TOK_CONDOR;
		else if (s.equalsIgnoreCase("&")) t = TOK_AND;
		else if (s.equalsIgnoreCase("|")) t = TOK_OR;
		else if (s.equalsIgnoreCase("!")) t = TOK_NOT;
		else if (s.equalsIgnoreCase("~")) t = TOK_COMPLEMENT;
		else if (s.equalsIgnoreCase(",")) t = TOK_COMMA;
		else if (s.equalsIgnoreCase(":")) t = TOK_COLON;
		else if (s.equalsIgnoreCase("TRUE")) t = TOK_TRUE;
		else if (s.equalsIgnoreCase("FALSE")) t = TOK_FALSE;
		else if (s.equalsIgnoreCase("(")) t = TOK_OPEN_PAR;
		else if (s.equalsIgnoreCase(")")) t = TOK_CLOSE_PAR;
		else if (s.equalsIgnoreCase("RUN")) t = TOK_RUN;
		else if (s.equalsIgnoreCase(";")) t = TOK_SEMICOLON;
		else if (Character.isDigit(s.charAt(0))) t = TOK_INT_LITERAL;
		else if (Character.isJavaIdentifierStart(s.charAt(0))) t = TOK_IDENTIFIER;
		else {
			System.out.println("hello world");
			// The source line travels with the exception for error reporting.
			throw new LexicalException("unknown character sequence: '" + s + "'",_lineno);
		}
		// The stored spelling keeps the input's own case.
		return new Token(s,t,_lineno);
	}
}
