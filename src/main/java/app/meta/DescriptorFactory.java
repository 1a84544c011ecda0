/*
 * Factory contract that builds a conversation component from a source path.
 */
package app.meta;

import app.paths.SourcePath;

public interface DescriptorFactory {
    ConversationComponent create(SourcePath sourcePath);
}
