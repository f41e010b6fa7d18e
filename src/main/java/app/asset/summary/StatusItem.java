/*
 * Plain data for one status row, read field by field by StatusAdapter; only the reason has a
 * default through the mask.
 */
package app.asset.summary;

public final class StatusItem {
   public Integer status;
   public String location;
   public String employeeName;
   public String departmentName;
   public String reason;
   public Integer count;

   public StatusItem(Integer status, String location, String employeeName, String departmentName, String reason, Integer count, int mask) {
      // Bit 0x10 of mask leaves the reason out.
      String reasonValue = (mask & 0x10) != 0 ? null : reason;
      this.status = status;
      this.location = location;
      this.employeeName = employeeName;
      this.departmentName = departmentName;
      // Any mask without bit 0x10, such as 0, keeps every argument as given.
      this.reason = reasonValue;
      this.count = count;
   }
}
