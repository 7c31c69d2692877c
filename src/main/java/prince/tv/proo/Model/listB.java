/*
 * Declares a public class with no members.
 */
package prince.tv.proo.Model;

public class listB {
}
