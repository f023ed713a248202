/*
 * Groups the two habit records, drinking and run, that HomeIndexBean exposes through getHabits;
 * either one is null until set.
 */
package com.allevex.health.model.home;

public class HabitBean {
    private DrinkingBean drinking;
    private RunBean run;

    public DrinkingBean getDrinking() {
        return this.drinking;
    }

    public RunBean getRun() {
        return this.run;
    }

    public void setDrinking(DrinkingBean drinkingBean) {
        this.drinking = drinkingBean;
    }

    public void setRun(RunBean runBean) {
        this.run = runBean;
    }
}
