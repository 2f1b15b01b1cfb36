/*
 * Pairs a choice id with its display label as a value. equals compares both through
 * Objects.equals, and hashCode is the id hash times 31 plus the label hash. ChoiceAdapter and
 * GlobalChoiceDialog match the selection by id alone.
 */
package choice;

import java.util.Objects;

public final class ChoiceUIModel {
  private String id;

  private final String label;

  public ChoiceUIModel(String id, String label) {
    this.id = id;
    this.label = label;
  }

  public final String getId() {
    return this.id;
  }

  public final String getLabel() {
    return this.label;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ChoiceUIModel)) {
      return false;
    }
    ChoiceUIModel choiceUIModel = (ChoiceUIModel) obj;
    if (!Objects.equals(this.id, choiceUIModel.id)) {
      return false;
    }
    if (!Objects.equals(this.label, choiceUIModel.label)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return (this.id.hashCode() * 31) + this.label.hashCode();
  }

  public String toString() {
    return "ChoiceUIModel(id=" + this.id + ", label=" + this.label + ")";
  }
}
