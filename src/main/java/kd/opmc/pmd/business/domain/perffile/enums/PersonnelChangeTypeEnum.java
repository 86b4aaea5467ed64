/*
 * Maps personnel change category IDs to a change type code and a detail type code. Each constant
 * fixes all three values at declaration. The static getChangeType(long) searches the constants in
 * declaration order and returns the one whose category ID matches, or null.
 */
package kd.opmc.pmd.business.domain.perffile.enums;

import java.util.Arrays;

/**
 * 人员变动类别ID与变动类型、明细类型的对应关系
 */
public enum PersonnelChangeTypeEnum {

	/**
	 * Change type codes are shared: "1" covers ONBRD_HIRE and ONBRD_PRACTICE, for instance. Detail
	 * type codes differ for every constant.
	 */
	ONBRD_HIRE(1010L,"1","10"),    //入职
	QUIT_HIRE(1020L,"3","20"),     //离职
	ONBRD_PRACTICE(1030L,"1","30"),//转正/入职回退离职实习/兼保留
	INTRA_TRANS(1050L,"2","40"),   //部门内调动
	CROSS_TRANS(1060L,"2","50"),   //轮岗
	QUIT_PRACTICE(1180L,"3","60"), //离职
	TERM_ASSIGN(1140L,"4","70"),   //替换
	CHANGE_ASSIGN(1260L,"4","75"), //改派
	ASSIGN(1130L,"4","80"),        //任新职/培训
	PART_TIME(1070L,"6","85"),     //兼职
	TERM_PART_TIME(1100L,"6","90"),//期满免职
	BEAREG_HIRE(1090L,"5","95");   //留停
	
	private final Long chgCategoryId;
	
	public Long getChgCategoryId() {
		return chgCategoryId;
	}

	public String getChangeType() {
		return changeType;
	}

	public String getDetailType() {
		return detailType;
	}

	private final String changeType;
	
	private final String detailType;
	
	PersonnelChangeTypeEnum(Long chgCategoryId, String changeType, String detailType) {
		this.chgCategoryId = chgCategoryId;
		this.changeType = changeType;
		this.detailType = detailType;
	}
	
	
	/**
	 * This overload takes a long, so it does not clash with the instance getter getChangeType().
	 * The boxed ID is unboxed and compared by value. For example, 1060 yields CROSS_TRANS (change
	 * type "2", detail "50"), and 9999 yields null. All twelve category IDs are distinct, so at
	 * most one constant can match.
	 */
	public static PersonnelChangeTypeEnum getChangeType(long chgCategoryId) {
		return Arrays.stream(PersonnelChangeTypeEnum.values()).filter(e -> e.getChgCategoryId() == chgCategoryId).findFirst().orElse(null);
	}

}
