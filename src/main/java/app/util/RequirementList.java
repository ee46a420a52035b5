/*
 * Holds the version requirements read from a metadata table and keeps one shared empty instance
 * for tables that list none. Factory.fromTable picks between that instance and a new wrapper
 * around the table's own list. The constructor stores the list it is given without copying it.
 */
package app.util;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable;

public final class RequirementList {

    public final List<VersionRequirement> requirements;

    public static final Factory factory = new Factory();

    /**
     * Every empty table maps to this one object, so several fromTable calls can return the same
     * instance.
     */
    public static final RequirementList empty = new RequirementList(EmptyList.INSTANCE);

    public RequirementList(final List<VersionRequirement> requirements) {
        this.requirements = requirements;
    }

    public static final class Factory {

        public static RequirementList fromTable(final VersionRequirementTable table) {

            Intrinsics.checkNotNullParameter(table, "table");

            if(table.getRequirementList().size() == 0)
                return RequirementList.empty;

            final List<VersionRequirement> requirementList = table.getRequirementList();
            Intrinsics.checkNotNullExpressionValue(requirementList, "table.requirementList");

            return new RequirementList(requirementList);

        }


    }

}
