/**
 * <p>Title: Compilers Project</p>
 * <p>Description: Object Descriptor store information about objects
 * found in the compiled source.</p>
 *
 */
public class ObjectDescriptor {
}
