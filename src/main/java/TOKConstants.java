/**
 * Stores the Operator and Value usable Token Constants
 */
public interface TOKConstants {
	/**
	 * Token type codes the parser compares against; every value is distinct, so a token matches
	 * exactly one. TOK_PLUS and TOK_MINUS serve as both unary and binary operators.
	 */
	public static final int TOK_PLUS = 0;
	public static final int TOK_MINUS = 1;
	public static final int TOK_MUL = 2;
	public static final int TOK_DIV = 3;
	public static final int TOK_IDENTIFIER = 4;
	public static final int TOK_INT_LITERAL = 5;
	/**
	 * parseProgram requires a token of this type straight after the run block's closing brace and
	 * stops there without consuming it.
	 */
	public static final int TOK_EOT = 6; //TOKEN_END
	public static final int TOK_INCREMENT_1 = 7;
	public static final int TOK_INCREMENT_X = 8;
	public static final int TOK_PROGRAM = 9;
	public static final int TOK_END = 10;
	public static final int TOK_BLOCKBEGIN = 11;
	public static final int TOK_BLOCKEND = 12;
	public static final int TOK_DECREMENT_1 = 13;
	public static final int TOK_DECREMENT_X = 14;

	public static final int TOK_EQ = 15;
	public static final int TOK_NEQ = 16;
	public static final int TOK_GT = 17;
	public static final int TOK_GTE = 18;
	public static final int TOK_LT = 19;
	public static final int TOK_LTE = 20;
	/**
	 * Used by the parser both for an assignment and for the start value of a for loop.
	 */
	public static final int TOK_ASSIGN = 21;
	public static final int TOK_TYPE = 22;
	public static final int TOK_RECORD = 23;
	public static final int TOK_IF = 24;
	public static final int TOK_THEN = 25;
	public static final int TOK_ELSE = 26;
	public static final int TOK_WHILE = 27;
	public static final int TOK_DO = 28;
	public static final int TOK_FOR = 29;
	public static final int TOK_TO = 30;
	public static final int TOK_DOWNTO = 31;
	public static final int TOK_STEP = 32;
	/**
	 * Must follow the program name; the declarations follow it inside braces.
	 */
	public static final int TOK_DECLARE = 33;
	public static final int TOK_CONDAND = 34;
	public static final int TOK_CONDOR = 35;
	public static final int TOK_AND = 36;
	public static final int TOK_OR = 37;
	public static final int TOK_NOT = 38;
	public static final int TOK_COMPLEMENT = 39;
	public static final int TOK_COMMA = 40;
	public static final int TOK_COLON = 41;
	public static final int TOK_TRUE = 42;
	public static final int TOK_FALSE = 43;
	public static final int TOK_OPEN_PAR = 44;
	public static final int TOK_CLOSE_PAR = 45;
	/**
	 * Follows the declaration block and comes before the braced statement list.
	 */
	public static final int TOK_RUN  = 46;
	/**
	 * Separates declarations and statements but does not end them.
	 */
	public static final int TOK_SEMICOLON  = 47;
	
	
}
