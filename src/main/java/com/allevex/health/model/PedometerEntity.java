/*
 * Stores one day's step record: the date, daily and total counts, a baseline count, the last
 * system reading and two flags. It is Serializable with a fixed serialVersionUID. Every field is a
 * boxed type, so any of them can be null.
 */
package com.allevex.health.model;

import java.io.Serializable;

/**
 * 一条天的步数数据
 */
public class PedometerEntity implements Serializable {
  /**
   * Keeping this value fixed lets previously serialized records still load after the class gains
   * or loses compatible members.
   */
  private static final long serialVersionUID = -7782325856167171142L;

  private Long id;
  private String date;
  //每日步数
  private Integer dailyStep;
  //总步数
  private Integer totalSteps;
  //定时存一下步数作为标杆
  private Integer tagStep;
  private Integer lastSystemSteps;
  private Boolean reStart;
  private Boolean punchCard;

  public PedometerEntity() {
  }

  /**
   * Arguments come in the order id, date, dailyStep, totalSteps, tagStep, lastSystemSteps,
   * reStart, punchCard. Swapping two Integer arguments still compiles but stores the counts in the
   * wrong fields.
   */
  public PedometerEntity(Long id, String date, Integer dailyStep, Integer totalSteps, Integer tagStep, Integer lastSystemSteps, Boolean reStart, Boolean punchCard) {
    this.id = id;
    this.date = date;
    this.dailyStep = dailyStep;
    this.totalSteps = totalSteps;
    this.tagStep = tagStep;
    this.lastSystemSteps = lastSystemSteps;
    this.reStart = reStart;
    this.punchCard = punchCard;

  }

  /**
   * Returns a boxed Integer, so assigning a null result to an int throws NullPointerException.
   */
  public Integer getDailyStep() {
    return dailyStep;
  }

  public String getDate() {
    return date;
  }

  public Long getId() {
    return id;
  }

  public Integer getLastSystemSteps() {
    return lastSystemSteps;
  }

  public Boolean getPunchCard() {
    return punchCard;
  }

  public Boolean getReStart() {
    return reStart;
  }

  public Integer getTagStep() {
    return tagStep;
  }

  public Integer getTotalSteps() {
    return totalSteps;
  }

  public void setDailyStep(Integer dailyStep) {
    this.dailyStep = dailyStep;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setLastSystemSteps(Integer lastSystemSteps) {
    this.lastSystemSteps = lastSystemSteps;
  }

  public void setPunchCard(Boolean punchCard) {
    this.punchCard = punchCard;
  }

  public void setReStart(Boolean reStart) {
    this.reStart = reStart;
  }

  public void setTagStep(Integer tagStep) {
    this.tagStep = tagStep;
  }

  public void setTotalSteps(Integer totalSteps) {
    this.totalSteps = totalSteps;
  }
}
