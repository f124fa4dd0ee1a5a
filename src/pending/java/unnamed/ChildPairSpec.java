/*
 * Builds a ListNode from up to two optional children: first goes into slot 0 and second into slot
 * 1, each only when set. The node's index is set to -1.
 */
package unnamed;

public final class ChildPairSpec extends NodeSpec {
    public ChildSpec first;
    public ChildSpec second;

    @Override
    public final Node build() {
        ChildList j = new ChildList(2, 0);
        ChildSpec cd = this.first;
        if (cd != null) {
            j.add(new ChildEntry(true, 0, cd, 0));
        }
        ChildSpec cd2 = this.second;
        if (cd2 != null) {
            j.add(new ChildEntry(true, 1, cd2, 0));
        }
        ListNode aVar = new ListNode(j);
        aVar.index = -1;
        return aVar;
    }
}
