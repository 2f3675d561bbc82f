/*
 * Coroutine body that fetches the latest package name from the owner's latestWriteService,
 * returning null when no service is set. invoke builds a fresh instance for the given continuation
 * through l and runs it with p. p has no suspension point, so the body finishes in a single step.
 */
package app.clipboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ServiceHandleCoroutine extends h5.j implements Function2 {
    public final ClipboardListenerPlugin owner;

    public ServiceHandleCoroutine(ClipboardListenerPlugin clipboardListenerPlugin, Continuation continuation) {
        super(2, continuation);
        this.owner = clipboardListenerPlugin;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ServiceHandleCoroutine) l((z5.w_2) obj, (Continuation) obj2)).p(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Object obj, Continuation continuation) {
        return new ServiceHandleCoroutine(this.owner, continuation);
    }

    @Override
    public final Object p(Object obj) {
        g5.h_2.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows if the value it resumes with carries a failure, before the
        // service is read.
        ResultKt.throwOnFailure(obj);
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the field changes between them.
        ILatestWriteClipboardPkgService iLatestWriteClipboardPkgService = this.owner.latestWriteService;
        if (iLatestWriteClipboardPkgService != null) {
            return iLatestWriteClipboardPkgService.getLatestPackage();
        }
        return null;
    }
}
