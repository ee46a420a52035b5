package app.util;

import common.EmptyList;

import runtime.Intrinsics;

import java.util.List;

import metadata.Requirement;
import metadata.Table;

public final class RequirementList {

    public final List<Requirement> requirements;

    public static final Factory factory = new Factory();

    /**
     * One shared instance serves every empty table.
     */
    public static final RequirementList empty = new RequirementList(EmptyList.INSTANCE);

    public RequirementList(final List<Requirement> requirements) {
        this.requirements = requirements;
    }

    public static final class Factory {

        public static RequirementList fromTable(final Table table) {

            Intrinsics.checkNotNullParameter(table, "table");

            // Empty tables get the shared empty instance, so results for them are identical
            // objects.
            if(table.requirementList.size() == 0)
                return RequirementList.empty;

            final List<Requirement> requirementList = table.requirementList;
            Intrinsics.checkNotNullExpressionValue(requirementList, "table.requirementList");

            // The table's list is kept by reference, so later changes to it show through.
            return new RequirementList(requirementList);

        }


    }

}
