/*
 * Read accessors for a descriptor message. Each string field has a String getter and a ByteString
 * getter for its raw bytes, labels come as a list, an indexed element and a count, and the launch
 * stage as both an enum and its raw int value.
 */
package evlenia;

import com.google.api.LabelDescriptor;

public interface DescriptorOrBuilder extends MessageOrBuilder {

  java.lang.String getName();
  com.google.protobuf.ByteString
      getNameBytes();

  java.lang.String getType();
  com.google.protobuf.ByteString
      getTypeBytes();

  java.lang.String getDisplayName();
  com.google.protobuf.ByteString
      getDisplayNameBytes();

  java.lang.String getDescription();
  com.google.protobuf.ByteString
      getDescriptionBytes();

  java.util.List<LabelDescriptor> 
      getLabelsList();
  LabelDescriptor getLabels(int index);
  int getLabelsCount();

  int getLaunchStageValue();
  LaunchStage getLaunchStage();
}
