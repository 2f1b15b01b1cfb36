package affirmations2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ph.Lambda;
import ph.Reflection;

import oh.Function0;

/**
 * Builds the factory only when invoke runs. The producer must return a ViewModelStoreOwner, or the
 * cast throws ClassCastException.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {

    final Function0 ownerProducer;
    final dj.a_2 qualifier;
    final Function0 parameters;
    final fj.a_2 scope;

    public ViewModelFactoryProvider(Function0 ownerProducer, dj.a_2 qualifier,
                             Function0 parameters, fj.a_2 scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }


    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        dj.a_2 qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        fj.a_2 scope = this.scope;
        // The owner, qualifier, parameters and scope are handed over unchanged for
        // AffirmationReminderViewModel.
        return ri.a_2.a(owner, Reflection.getOrCreateKotlinClass(AffirmationReminderViewModel.class),
                qualifier, parameters, null, scope);
    }

}
