/*
 * One action object whose a method does one of four things, chosen by kind. Kind 0 adds argument
 * to a SaveableMapHolder's pendingItems. Kind 1 passes it to the target's a.n. Kind 2 and any
 * other value unregister it as component callbacks from the application context of the Context
 * target.
 */
package B;

import android.content.Context;

public final class DisposableAction implements L.I_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposableAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // L.I_2
    public final void a() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((SaveableMapHolder) obj2).pendingItems.add(obj);
                break;
            case 1:
                ((v.H_2) obj2).a.n((v.E_2) obj);
                break;
            case 2:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((x0.J_2) obj);
                break;
            default:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((x0.K_2) obj);
                break;
        }
    }
}
