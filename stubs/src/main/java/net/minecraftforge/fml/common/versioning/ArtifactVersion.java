// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.common.versioning.ArtifactVersion: only the members the add-on calls.
package net.minecraftforge.fml.common.versioning;

public interface ArtifactVersion extends Comparable<ArtifactVersion> {
    String getLabel();

    String getVersionString();
}
