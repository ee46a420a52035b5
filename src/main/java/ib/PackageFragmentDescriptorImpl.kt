/*
 * A base descriptor for a package fragment in Kotlin reflection. The module is its container, its
 * name comes from fqName, and it has no annotations and no source.
 */
package ib

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * The name passed up is fqName's last segment, so kotlin.collections gives collections. The run
 * block reads the EMPTY annotations from the companion.
 */
abstract class PackageFragmentDescriptorImpl(module: ModuleDescriptor, private val fqName: FqName) : DeclarationDescriptorNonRootImpl(
    module, run { val annotations = Annotations.Companion; annotations.getEMPTY() }, fqName.shortNameOrSpecial(), SourceElement.NO_SOURCE
), PackageFragmentDescriptor {

    // Visitors always see it as a package fragment.
    final override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R =
        visitor.visitPackageFragmentDescriptor(this, data)

    final override fun getFqName(): FqName = fqName

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    // For example, "package kotlin.collections".
    override fun toString() = "package $fqName"

    /**
     * Narrows the inherited result to ModuleDescriptor; the cast throws otherwise.
     */
    final override fun getContainingDeclaration(): ModuleDescriptor = super.getContainingDeclaration() as ModuleDescriptor
}
