/*
 * A track selection that adds nothing to TrackSelectionBase and only passes the owner and tracks
 * through.
 */
package unnamed;

public final class FixedTrackSelection extends TrackSelectionBase {

    public FixedTrackSelection(SelectionOwner owner, SelectionTrack[] tracks) {
        super(owner, tracks);
    }
}
