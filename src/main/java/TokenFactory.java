public class TokenFactory
	implements TOKConstants {

	public static class Token {
		protected String spelling;
		protected int type;
		protected long lineno;

		/**
		 * Kept protected so tokens come from the factory methods rather than arbitrary type
		 * values.
		 */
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
	 * The spelling "EOT" goes straight to type 6 and skips createToken, so an identifier spelled
	 * EOT still gets type 4.
	 */
	public static Token createEOT(int _lineno) {
		return new Token("EOT",6,_lineno);
	}

	public static Token createToken(String s, int _lineno) throws LexicalException {
		// map the spelling to its numeric token type
		int t = -1;
		// Every comparison ignores case, so "while" and "While" give the same type as "WHILE". The
		// stored spelling keeps the caller's case.
		if (s.equalsIgnoreCase("+")) t = 0;
		else if (s.equalsIgnoreCase("++")) t = 7;
		else if (s.equalsIgnoreCase("+=")) t = 8;
		else if (s.equalsIgnoreCase("-")) t = 1;
		else if (s.equalsIgnoreCase("--")) t = 13;
		else if (s.equalsIgnoreCase("-=")) t = 14;
		else if (s.equalsIgnoreCase("*")) t = 2;
		else if (s.equalsIgnoreCase("/")) t = 3;
		else if (s.equalsIgnoreCase("PROGRAM")) t = 9;
		else if (s.equalsIgnoreCase("DECLARE")) t = 33;
		else if (s.equalsIgnoreCase("{")) t = 11;
		else if (s.equalsIgnoreCase("}")) t = 12;
		else if (s.equalsIgnoreCase("WHILE")) t = 27;
		else if (s.equalsIgnoreCase("DO")) t = 28;
		else if (s.equalsIgnoreCase("FOR")) t = 29;
		else if (s.equalsIgnoreCase("TO")) t = 30;
		else if (s.equalsIgnoreCase("DOWNTO")) t = 31;
		else if (s.equalsIgnoreCase("STEP")) t = 32;
		else if (s.equalsIgnoreCase("IF")) t = 24;
		else if (s.equalsIgnoreCase("THEN")) t = 25;
		else if (s.equalsIgnoreCase("ELSE")) t = 26;
		else if (s.equalsIgnoreCase("TYPE")) t = 22;
		else if (s.equalsIgnoreCase("RECORD")) t = 23;
		else if (s.equalsIgnoreCase("=")) t = 21;
		else if (s.equalsIgnoreCase("==")) t = 15;
		else if (s.equalsIgnoreCase("!=")) t = 16;
		else if (s.equalsIgnoreCase(">")) t = 17;
		else if (s.equalsIgnoreCase("<")) t = 19;
		else if (s.equalsIgnoreCase(">=")) t = 18;
		else if (s.equalsIgnoreCase("<=")) t = 20;
		else if (s.equalsIgnoreCase("&&")) t = 34;
		else if (s.equalsIgnoreCase("||")) t = 35;
		else if (s.equalsIgnoreCase("&")) t = 36;
		else if (s.equalsIgnoreCase("|")) t = 37;
		else if (s.equalsIgnoreCase("!")) t = 38;
		else if (s.equalsIgnoreCase("~")) t = 39;
		else if (s.equalsIgnoreCase(",")) t = 40;
		else if (s.equalsIgnoreCase(":")) t = 41;
		else if (s.equalsIgnoreCase("TRUE")) t = 42;
		else if (s.equalsIgnoreCase("FALSE")) t = 43;
		else if (s.equalsIgnoreCase("(")) t = 44;
		else if (s.equalsIgnoreCase(")")) t = 45;
		else if (s.equalsIgnoreCase("RUN")) t = 46;
		else if (s.equalsIgnoreCase(";")) t = 47;
		else if (Character.isDigit(s.charAt(0))) t = 5;
		else if (Character.isJavaIdentifierStart(s.charAt(0))) t = 4;
		else {
			System.out.println("hello world");
			throw new LexicalException("unknown character sequence: '" + s + "'",_lineno);
		}
		return new Token(s,t,_lineno);
	}
}
