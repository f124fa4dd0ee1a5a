/*
 * Component2 that also exposes a MemberScope through getMemberScope.
 */
package unnamed;

public interface HasConfig extends Component2 {

    MemberScope getMemberScope();
}
