/*
 * Builds one of two objects bound to a Storyly view host and a context. Kind 0 creates a
 * controller wired with load, update and failure callbacks. Any other kind creates the event
 * tracker that routes story and product events back to the host. Each invoke call builds a new
 * object.
 */
package unnamed;

import android.content.Context;

import com.fentavio.storyly.StorylyInit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorylyFactory extends Lambda implements Function0 {
    public final int kind;
    public final Context $context;
    public final StorylyViewHost this$0;

    public StorylyFactory(Context context, StorylyViewHost this_, int kind) {
        super(0);
        this.kind = kind;
        this.$context = context;
        this.this$0 = this_;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Object obj = StorylyController.companion;
                StorylyViewHost host = this.this$0;
                // The controller takes the host's init settings and its event tracker, so building
                // kind 0 reads both from the host.
                StorylyInit storylyInit = host.getStorylyInit();
                EventTracker eventTracker = StorylyViewHost.getEventTracker(host);
                StorylyController controller = new StorylyController(this.$context, storylyInit, eventTracker);
                // The load and failure callbacks are both StorylyViewCallback on the host, told
                // apart by the numbers 5 and 6. The update callback also captures the new
                // controller.
                controller.onLoad = new StorylyViewCallback(this.this$0, 5);
                StorylyViewHost host2 = this.this$0;
                controller.onUpdate = new SwitchLambda6(15, host2, controller);
                controller.onFail = new StorylyViewCallback(this.this$0, 6);
                return controller;
            }
            default: {
                StorylyViewHost host = this.this$0;
                // The two references bind the host's onStoryEvent and onStoryProductEvent methods,
                // named with their JVM signatures, so the tracker can call back into the host.
                StoryEventReference storyEvent = new StoryEventReference(4, host, StorylyViewHost.class, "onStoryEvent",
                        "onStoryEvent(Lcom/fentavio/storyly/analytics/StorylyEvent;Lcom/fentavio/storyly/StoryGroup;Lcom/fentavio/storyly/Story;Lcom/fentavio/storyly/StoryComponent;)V",
                        0, 1);
                ProductEventReference productEvent = new ProductEventReference(5, 0, StorylyViewHost.class, this.this$0,
                        "onStoryProductEvent",
                        "onStoryProductEvent(Lcom/fentavio/storyly/analytics/StorylyEvent;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lcom/fentavio/storyly/data/managers/product/STRCart;Lcom/fentavio/storyly/data/managers/product/STRCartItem;)V");
                return new EventTracker(this.$context, storyEvent, productEvent);
            }
        }
    }
}
