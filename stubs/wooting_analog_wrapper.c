/* Stand-in for the Wooting Analog SDK, one keyboard: depths from analog-keys.txt, "hid-hex depth". */
#include <stdio.h>

int wooting_analog_initialise(void) {
    return 1;
}

float wooting_analog_read_analog(unsigned short code) {
    unsigned int key;
    float depth, found = 0;
    FILE *f = fopen("analog-keys.txt", "r");
    if (!f) return 0;
    while (fscanf(f, "%x %f", &key, &depth) == 2)
        if (key == code) found = depth;
    fclose(f);
    return found;
}
