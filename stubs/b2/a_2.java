// Stand-in for an outside helper library that no registry serves: a callback over a b_2.
package b2;

public class a_2 {
    public a_2(b_2 helper) {
    }
}
