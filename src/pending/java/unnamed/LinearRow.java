/*
 * A row in a linear equation system. It reads basicVariable = constantValue + the sum of each
 * coefficient times its variable; with no basic variable, the left side is 0. The factory methods
 * fill a fresh row from a dimension or from an inequality with a slack variable. setBasicVariable
 * pivots the row to solve for one variable. The update methods substitute known values or other
 * rows' definitions, and flag the owning RowSystem when a row is left with no variables.
 */
package unnamed;

import java.util.ArrayList;

public class LinearRow {
    /**
     * Set when substitution leaves the row with no variables; nothing here clears it.
     */
    public boolean isSimple;
    public RowVariable basicVariable;
    public float constantValue;

    public final RowVariables variables;

    public final ArrayList auxiliaryVariables;

    public LinearRow(CallbackWrapper cache) {
        basicVariable = null;
        constantValue = 0;
        auxiliaryVariables = new ArrayList<>();
        isSimple = false;
        variables = new RowVariables(this, cache);
    }

    public final void createRowDimension(RowSystem system, int dimension) {
        // The dimension is stored as the constant and its variable enters with coefficient -1,
        // so the row reads 0 = dimension - variable.
        constantValue = dimension;
        variables.put(system.variableFor(dimension), -1f);
    }

    public final void createRowGreaterThan(RowVariable a, RowVariable b, RowVariable slack, int strength) {
        // With a positive strength, the constant becomes the strength, a gets -1, b +1 and slack
        // +1. A negative strength stores its magnitude and flips all three signs: for example, -4
        // gives constant 4, a +1, b -1, slack -1. A zero strength leaves the constant untouched.
        boolean sign = false;
        if (strength != 0) {
            if (strength < 0) {
                strength = (int) (strength * (-1));
                sign = true;
            }
            constantValue = strength;
        }
        if (!sign) {
            variables.put(a, -1f);
            variables.put(b, 1);
            variables.put(slack, 1);
        } else {
            variables.put(a, 1);
            variables.put(b, -1f);
            variables.put(slack, -1f);
        }
    }

    /**
     * Same as createRowGreaterThan except for the slack sign: -1 when the strength is not
     * negative, +1 after a negative strength is flipped.
     */
    public final void createRowLowerThan(RowVariable a, RowVariable b, RowVariable slack, int strength) {
        boolean sign = false;
        if (strength != 0) {
            if (strength < 0) {
                strength = (int) (strength * (-1));
                sign = true;
            }
            constantValue = strength;
        }
        if (!sign) {
            variables.put(a, -1f);
            variables.put(b, 1);
            variables.put(slack, -1f);
        } else {
            variables.put(a, 1);
            variables.put(b, -1f);
            variables.put(slack, 1);
        }
    }

    public RowVariable pickPivot(boolean[] avoidTheseVariables) {
        return getPivotCandidate(avoidTheseVariables, null);
    }

    /**
     * True only when the row has no basic variable, no constant and no entries.
     */
    public boolean isEmpty() {
        return basicVariable == null && constantValue == 0 && variables.entryCount() == 0;
    }

    /**
     * Picks the variable with the most negative coefficient among those of kind 3 or 4 that are
     * neither flagged in the avoid array nor equal to exclude. Example: with coefficients -2 (kind
     * 3), -5 (kind 4) and -7 (kind 1), the -5 variable wins. Returns null if none qualifies.
     */
    public final RowVariable getPivotCandidate(boolean[] avoidTheseVariables, RowVariable exclude) {
        int size = variables.entryCount();
        RowVariable pivotCandidate = null;
        int i = 0;
        float f = 0.0F;
        while (i < size) {
            float v = variables.valueAt(i);
            if (v < 0) {
                RowVariable variable = variables.variableAt(i);
                if ((avoidTheseVariables == null || !avoidTheseVariables[variable.id])
                && variable != exclude) {
                    if (variable.kind == 3 || variable.kind == 4) {
                        // The strict comparison keeps the first of several equally negative
                        // coefficients.
                        if (v < f) {
                            f = v;
                            pivotCandidate = variable;
                        }
                    }
                }
            }

            i += 1;
        }

        return pivotCandidate;
    }

    public final void setBasicVariable(RowVariable variable) {
        // Before the new variable is solved for, an existing basic variable goes back into the
        // expression with coefficient -1.
        if (basicVariable != null) {
            variables.put(basicVariable, -1);
            basicVariable.definitionId = -1;
            basicVariable = null;
        }

        // Removing the variable returns its coefficient, and negating it gives the divisor.
        // Example: 0 = 6 - 2x + 4y pivoted on x gives pivotValue 2, constant 3 and y at 2, so x =
        // 3 + 2y.
        float pivotValue = variables.remove(variable, true) * -1;
        basicVariable = variable;
        // A divisor of 1 would change nothing, so the division is skipped.
        if (pivotValue == 1f) {
            return;
        }
        constantValue /= pivotValue;
        // Divide every remaining coefficient by the pivot value.
        RowVariables rowVariables = variables;
        int current = rowVariables.head;
        int counter = 0;
        // Walks the linked entry list from head, stopping at -1 or after currentSize steps.
        for (; current != -1 && counter < rowVariables.currentSize; current = rowVariables.nextIndices[current], counter++) {
            rowVariables.values[current] /= pivotValue;
        }
    }

    public final void updateFromFinalVariable(RowSystem system, RowVariable variable, boolean removeFromDefinition) {
        // A null variable or one that is not final leaves the row unchanged.
        if (variable == null || !variable.isFinal) {
            return;
        }

        float value = variables.get(variable);
        // Example: a coefficient of 3 and a computed value of 4 add 12 to the constant.
        constantValue += variable.computedValue * value;
        variables.remove(variable, removeFromDefinition);
        if (removeFromDefinition) {
            variable.onRowUpdated(this);
        }

        if (variables.entryCount() == 0) {
            isSimple = true;
            system.hasSimpleRows = true;
        }
    }

    /**
     * Replaces row.basicVariable here with that row's definition. Each coefficient of the other
     * row, and its constant, is multiplied by this row's coefficient for that variable and added
     * in. Example: this row holds 2z and the other row is z = 1 + y, so z is removed, 2y is added
     * and the constant grows by 2.
     */
    public void updateFromRow(RowSystem system, LinearRow row, boolean removeFromDefinition) {
        float amount = variables.get(row.basicVariable);
        variables.remove(row.basicVariable, removeFromDefinition);
        RowVariables rowVariables = row.variables;
        int rowVariablesSize = rowVariables.entryCount();
        for (int i = 0; i < rowVariablesSize; i++) {
            RowVariable v = rowVariables.variableAt(i);
            variables.add(v, amount * rowVariables.get(v), removeFromDefinition);
        }
        constantValue += amount * row.constantValue;
        if (removeFromDefinition) {
            row.basicVariable.onRowUpdated(this);
        }

        // Unlike updateFromFinalVariable, a row is marked simple here only if it has a basic
        // variable.
        if (basicVariable != null && variables.entryCount() == 0) {
            isSimple = true;
            system.hasSimpleRows = true;
        }
    }

    @Override
    public String toString() {
        // Example: basic x, constant 3 and y at 2 print as "x = 3.0 + 2.0 y". A coefficient of 1
        // prints the bare name, and a row with no terms prints 0.0 after the equals sign.
        String s = basicVariable == null ? "0" : "" + basicVariable;
        s += " = ";
        boolean addedVariable = false;
        if (constantValue != 0) {
            s += constantValue;
            addedVariable = true;
        }

        int count = variables.entryCount();
        for (int i = 0; i < count; i++) {
            RowVariable v = this.variables.variableAt(i);
            if (v == null) {
                continue;
            }
            float amount = variables.valueAt(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();
            if (!addedVariable) {
                if (amount < 0) {
                    s += "- ";
                    amount *= -1;
                }
            } else if (amount > 0) {
                s += " + ";
            } else {
                s += " - ";
                amount *= -1;
            }

            if (amount == 1) {
                s += name;
            } else {
                s += amount + " " + name;
            }

            addedVariable = true;
        }
        if (!addedVariable) {
            s += "0.0";
        }
        return s;
    }
}
