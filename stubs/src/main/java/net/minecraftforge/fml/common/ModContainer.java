// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.common.ModContainer: only the members the add-on calls.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.common.versioning.ArtifactVersion;

public interface ModContainer {
    String getModId();

    String getVersion();

    ArtifactVersion getProcessedVersion();
}
