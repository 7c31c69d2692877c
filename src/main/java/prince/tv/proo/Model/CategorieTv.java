/*
 * Declares an empty class with no fields or methods.
 */
package prince.tv.proo.Model;

public class CategorieTv {

}
