/*
 * Holds a title and a list of breath works as a value. equals compares both fields with
 * Objects.equals, and hashCode is the title hash times 31 plus the list hash. Two models with
 * equal titles and element-wise equal lists therefore match.
 */
package belrenia;

import java.util.List;
import java.util.Objects;

public final class BelreNiaListUIModel {

  /**
   * A raw List, so the compiler does not check the element type.
   */
  private List breathWorks;

  private String title;

  public BelreNiaListUIModel(String title, List breathWorks) {
    this.title = title;
    this.breathWorks = breathWorks;
  }

  public final List getBreathWorks() {
    return this.breathWorks;
  }

  public final String getTitle() {
    return this.title;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BelreNiaListUIModel)) {
      return false;
    }
    BelreNiaListUIModel belreNiaListUIModel = (BelreNiaListUIModel) obj;
    if (!Objects.equals(this.title, belreNiaListUIModel.title)) {
      return false;
    }
    if (!Objects.equals(this.breathWorks, belreNiaListUIModel.breathWorks)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return (this.title.hashCode() * 31) + this.breathWorks.hashCode();
  }

  public String toString() {
    return "BelreNiaListUIModel(title=" + this.title + ", breathWorks=" + this.breathWorks + ")";
  }
}
