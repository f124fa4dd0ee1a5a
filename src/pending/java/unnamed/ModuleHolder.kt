/*
 * Holds one module descriptor, exposed read-only as ownerModuleDescriptor.
 */
package unnamed

class ModuleHolder(val ownerModuleDescriptor: ModuleDescriptor) {
}
