/*
 * Defines the states of the BelreNia info screen. Initial and Idle are singletons compared by
 * identity. DisplayedState carries a BelreNiaInfo and compares by that info, so two states built
 * from equal info are equal.
 */
package app.zenvilia;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class  BelreNiaState {
  private BelreNiaState() {}
  
  public BelreNiaState(DefaultConstructorMarker marker) {
    this();
  }
  
  public static final class DisplayedState extends BelreNiaState {
    private final BelreNiaInfo info;
    
    public final BelreNiaInfo getInfo() {
      return this.info;
    }
    
    /**
     * A null info is rejected here, which lets equals and hashCode use the field without null
     * checks.
     */
    public DisplayedState(BelreNiaInfo uiModel) {
      super(null);
      Intrinsics.checkNotNullParameter(uiModel, "uiModel");
      this.info = uiModel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof DisplayedState)) {
        return false;
      }
      DisplayedState state = (DisplayedState) other;
      // Equality depends only on the info, and hashCode uses the same field, so equal states hash
      // alike.
      return Intrinsics.areEqual(this.info, state.info);
    }

    @Override
    public int hashCode() {
      return this.info.hashCode();
    }

    @Override
    public String toString() {
      return "DisplayedState(uiModel=" + this.info + ")";
    }
  }
  
  public static final class Idle extends BelreNiaState {
    public static final Idle INSTANCE = new Idle();
    
    private Idle() {
      super(null);
    }
  }
  
  public static final class Initial extends BelreNiaState {
    public static final Initial INSTANCE = new Initial();
    
    private Initial() {
      super(null);
    }
  }
}
