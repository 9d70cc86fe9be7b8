/**
 * Integer tags stored in each ASTNode to say which syntax construct it stands for. Values are
 * distinct but not contiguous: 8, 9, 14 and 15 are unassigned.
 */
public interface ASTConstants {

    final static int AST_BINARY_OP			= 0;
    final static int AST_UNARY_OP			= 1;
    final static int AST_TERNARY_OP			= 2;
    final static int AST_STATEMENT_LIST		= 3;
    final static int AST_PROGRAM			= 4;
    final static int AST_IDENTIFIER			= 5;
    final static int AST_DECLARATION_LIST	= 6;
    final static int AST_DECLARATION		= 7;
	
    final static int AST_ASSIGN				= 10;
    final static int AST_IF_THEN_ELSE		= 11;
    final static int AST_FOR_TO_DO			= 12;
    final static int AST_WHILE_DO			= 13;
    final static int AST_BOOLEAN_LITERAL	= 16;
    final static int AST_INT_LITERAL	= 17;
	

}
